// Stand-in for an HTTP client's protocol version.
package http;

public enum HttpVersion { HTTP_1_0, HTTP_1_1 }
