// Stand-in for the repackaged HTTP engine config.
package V8;

public class f { public kotlin.jvm.functions.Function1 a, b; }
