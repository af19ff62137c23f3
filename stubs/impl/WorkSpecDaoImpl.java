// Stand-in for the WorkManager work spec table.
package impl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import model.WorkSpec;

public final class WorkSpecDaoImpl {
    /**
     * In-memory map, unlike WorkManager's database table.
     */
    private final Map<String, WorkSpec> specs = new ConcurrentHashMap<>();

    public void insertWorkSpec(WorkSpec spec) {
        specs.put(spec.id, spec);
    }

    public WorkSpec getWorkSpec(String id) {
        return specs.get(id);
    }
}
