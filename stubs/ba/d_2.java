// Stand-in for the repackaged coroutine dispatcher.
package ba;

public enum d_2 { d }
