package app.core;

/**
 * The span layout of a grid's content: it belongs to one ConfigBuilder, which makes it when the
 * builder is made and passes itself. It keeps that content, the grid whose item spans it lays out.
 */
public final class oQ {
    public final ConfigBuilder gridContent;

    public oQ(ConfigBuilder gridContent) {
        this.gridContent = gridContent;
    }
}
