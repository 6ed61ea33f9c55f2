package app.core;

/**
 * One side part of a player entry, such as a subtitle track that comes with the media. An entry
 * keeps its parts in LannoRoEntry.parts and makes a fresh copy of each when it is created.
 */
public final class EntryPart {
}
