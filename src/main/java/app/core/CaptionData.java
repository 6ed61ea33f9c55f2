package app.core;

/**
 * The caption a RecordRange spans. It declares no members: nothing that is built calls any.
 */
public interface CaptionData {
}
