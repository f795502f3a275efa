/*
 * Class whose only member is a constructor that takes an int size.
 */
package mediacommon;

public class ScratchBuffer {
    public ScratchBuffer(int size) {
    }
}
