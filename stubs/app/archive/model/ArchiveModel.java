// Stand-in for zip4j's ZipModel: whether the archive is split, and its entries in directory.items.
package app.archive.model;

import core.ValueHolder;

public final class ArchiveModel {
    public boolean split;
    public ValueHolder directory;
}
