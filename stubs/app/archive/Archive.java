// Stand-in for zip4j's ZipFile as the code names it: hands its work to net.lingala.zip4j.
package app.archive;

import app.archive.model.ArchiveEntry;
import app.archive.model.ArchiveModel;

import com.google.android.gms.internal.ads.z_2;

import core.ValueHolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

public final class Archive {
    public List listeners;
    /** Ignored: extraction always runs on the caller's thread, which uses the file right after. */
    public boolean runInThread;
    public File file;
    public char[] password;
    public z_2 progress;
    public ArchiveModel model;

    /**
     * Each call opens a new zip4j ZipFile that the caller closes, so no model stays cached between
     * calls.
     */
    private ZipFile open() {
        return new ZipFile(this.file, this.password);
    }

    public void readModel() throws IOException {
        try (ZipFile zip = open()) {
            ArchiveModel read = new ArchiveModel();
            read.split = zip.isSplitArchive();
            read.directory = new ValueHolder(null);
            read.directory.items = new ArrayList();
            for (FileHeader header : zip.getFileHeaders()) {
                ArchiveEntry entry = new ArchiveEntry();
                // Only the name is kept, unlike zip4j's FileHeader.
                entry.fileName = header.getFileName();
                read.directory.items.add(entry);
            }
            this.model = read;
        }
    }

    public List<File> getSplitFiles() throws IOException {
        try (ZipFile zip = open()) {
            return zip.getSplitZipFiles();
        }
    }

    public boolean isEncrypted() throws IOException {
        try (ZipFile zip = open()) {
            return zip.isEncrypted();
        }
    }

    public void extractFile(String name, String dir) throws IOException {
        try (ZipFile zip = open()) {
            zip.extractFile(name, dir);
        }
    }
}
