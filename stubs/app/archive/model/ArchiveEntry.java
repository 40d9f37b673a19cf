// Stand-in for zip4j's FileHeader: one entry of an archive.
package app.archive.model;

public final class ArchiveEntry {
    public String fileName;
}
