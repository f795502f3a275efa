// Stand-in for the repackaged sequence helpers: an iterator as a sequence, and its first element or null.
package Q9;

public class m { public static kotlin.sequences.Sequence<Object> M(java.util.Iterator<?> i) { return kotlin.sequences.SequencesKt.asSequence(i); } public static Object Q(kotlin.sequences.Sequence<Object> s) { return kotlin.sequences.SequencesKt.firstOrNull(s); } }
