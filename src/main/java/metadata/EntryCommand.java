package metadata;

/** A command that a metadata entry may handle. */
public interface EntryCommand {
}
