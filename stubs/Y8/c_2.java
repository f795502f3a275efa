// Stand-in for the Moloco SDK's bid-token options.
package Y8;

public class c_2 { public Object b, c, d; }
