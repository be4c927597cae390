/*
 * Parcelable pair of a name and a version number. The version is versionCode unless that is -1, in
 * which case the deprecated legacyVersion is used. Equality, hashing and toString all work on the
 * name and this resolved version. writeToParcel stores the name, the legacy int and the resolved
 * version as fields 1 to 3 inside a header block.
 */
package app.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import java.util.Arrays;

import helpers.ObjectHelpers;
import parcelable.BaseParcelable;
import parcelable.ParcelWriter;

public class VersionInfo extends BaseParcelable {
    @RecentlyNonNull
    public static final Parcelable.Creator<VersionInfo> CREATOR = new VersionInfoCreator();
    public final String name;
    @Deprecated
    public final int legacyVersion;
    public final long versionCode;

    public VersionInfo(@RecentlyNonNull String name, int legacyVersion, long versionCode) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.versionCode = versionCode;
    }

    public VersionInfo(@RecentlyNonNull String name, long versionCode) {
        this.name = name;
        this.versionCode = versionCode;
        this.legacyVersion = -1;
    }

    @Override
    public final boolean equals(Object o) {
        if(o instanceof VersionInfo) {
            String s = this.name;
            // Names match when they are equal strings or both null. The resolved versions are then
            // compared, so (n, 5, -1) equals (n, 5).
            if(s != null && s.equals(((VersionInfo)o).name) || this.name == null && ((VersionInfo)o).name == null) {
                return this.getVersion() == ((VersionInfo)o).getVersion();
            }
        }
        return false;
    }

    // Falls back to the legacy version when no version code was set.
    public long getVersion() {
        long version = this.versionCode;
        // Example: a legacy version of 5 with a versionCode of -1 resolves to 5, while a
        // versionCode of 7 gives 7 whatever the legacy value.
        return version == -1L ? ((long)this.legacyVersion) : version;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, this.getVersion()});
    }

    @RecentlyNonNull
    @Override
    public final String toString() {
        ObjectHelpers.ToStringBuilder builder = new ObjectHelpers.ToStringBuilder(this);
        builder.add("name", this.name);
        builder.add("version", this.getVersion());
        return builder.toString();
    }

    @Override  // parcelable.BaseParcelable
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name, false);
        // Fields 2 (int) and 3 (long) are written with their headers inline.
        int legacy = this.legacyVersion;
        parcel.writeInt(0x40002);
        parcel.writeInt(legacy);
        // Field 3 carries the resolved version, not versionCode, so a -1 code is written as the
        // legacy value.
        long version = this.getVersion();
        parcel.writeInt(524291);
        parcel.writeLong(version);
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
