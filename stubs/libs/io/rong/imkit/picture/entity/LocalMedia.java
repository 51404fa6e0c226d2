/* Stand-in for RongCloud's IMKit picture selector (io.rong.imkit.picture.entity.LocalMedia), which no registry here serves: a picked file. */
package io.rong.imkit.picture.entity;

public class LocalMedia {
    private final String path, mimeType;
    private final long duration;
    private final boolean original;

    public LocalMedia(String path, String mimeType, long duration, boolean original) {
        this.path = path;
        this.mimeType = mimeType;
        this.duration = duration;
        this.original = original;
    }

    public String getPath() { return path; }
    public String getMimeType() { return mimeType; }
    public long getDuration() { return duration; }
    public boolean isOriginal() { return original; }
}
