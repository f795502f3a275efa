// Stand-in for the repackaged HTTP engine factory.
package V8;

public enum a_2 { a }
