/*
 * Keeps a source and a target endpoint together with a Pipeline built from them. The Pipeline's
 * MessageHandler is given this object before pipeline is assigned, and lastMessage starts as null.
 */
package app.core;

public final class ConnectionPipeline {
    public String lastMessage;
    public final SourceEndpoint source;
    public final TargetEndpoint target;
    public final Pipeline pipeline;

    public ConnectionPipeline(SourceEndpoint sourceEndpoint, TargetEndpoint targetEndpoint, int i, ConnectionOptions connectionOptions, pj0 pj) {
        this.source = sourceEndpoint;
        this.target = targetEndpoint;
        MessageHandler messageHandler = new MessageHandler(this, 1);
        this.pipeline = new Pipeline(i, targetEndpoint, messageHandler, new dA(sourceEndpoint, connectionOptions), pj);
    }
}
