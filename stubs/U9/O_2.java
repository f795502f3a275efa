// Stand-in for the repackaged coroutine dispatchers.
package U9;

public enum O_2 { a }
