// Stand-in for the repackaged JSON format.
package ma;

public class c_2 {}
