package app.core;

/**
 * The protection settings a player entry may be created with. LannoRoEntry takes one in its
 * constructor but does not keep it, so it plays no part in the entry's equality.
 */
public final class EntryDescriptor {
}
