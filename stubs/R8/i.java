// Stand-in for the repackaged HTTP client engine container.
package R8;

public interface i {}
