// Stand-in for the WorkManager singleton and its database.
package workmanager;

import android.content.Context;

import impl.WorkSpecDaoImpl;

public final class WorkManagerInstance {
    private static WorkManagerInstance instance;
    public final Database database = new Database();

    public static synchronized WorkManagerInstance getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManagerInstance();
        }
        return instance;
    }

    /**
     * In-memory, unlike WorkManager's Room database.
     */
    public static final class Database {
        private final WorkSpecDaoImpl dao = new WorkSpecDaoImpl();

        public WorkSpecDaoImpl workSpecDao() {
            return dao;
        }
    }
}
