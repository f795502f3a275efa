// Stand-in for the repackaged byte string.
package R9;

public class v_2 { public final byte[] a; v_2(byte[] a) { this.a = a; } public static v_2 a0(byte[] a) { return new v_2(a); } }
