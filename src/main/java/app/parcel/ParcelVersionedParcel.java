/*
 * Reads and writes VersionedParcel fields over an Android Parcel, framing each field as a length
 * int followed by a field id int. setOutputField closes the previous field, records in offsets
 * where the new field starts, and writes a zero length plus the id. closeField then seeks back and
 * patches that length with the span written since. readField walks these frames from readPosition,
 * jumping by each stored length until it meets the wanted id or one that sorts after it.
 * createSubParcel passes the same Parcel and caches to the abstract newSubParcel, with the indent
 * two spaces deeper.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import app.util.Strings;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public abstract class ParcelVersionedParcel extends VersionedParcel {
    public final Parcel parcel;
    public final String indent;
    public final int startPosition;
    public final int dataSize;
    public final SparseIntArray offsets = new SparseIntArray();
    /**
     * -1 means no field is open, so the first closeField does nothing.
     */
    public int currentFieldId = -1;

    public int readPosition = 0;
    /**
     * Stays -1 until readField reads its first frame header.
     */
    public int readFieldId = -1;

    public ParcelVersionedParcel(Parcel parcel) {
        this(
                parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(),
                new ArrayMap<String, Class>()
        );
    }

    public ParcelVersionedParcel(
            Parcel parcel, int startPosition, int dataSize, String indent,
            ArrayMap<String, Method> readCache,
            ArrayMap<String, Method> writeCache,
            ArrayMap<String, Class> parcelizerCache
    ) {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.dataSize = dataSize;
        // Reading starts at the position the parcel had when this wrapper was built.
        readPosition = this.startPosition;
        this.indent = indent;
    }

    @Override
    public VersionedParcel createSubParcel() {

        // If nothing has been read yet, the sub-parcel keeps this parcel's data size as its limit;
        // otherwise the limit is readPosition, the end of the last frame read.
        return newSubParcel(
                parcel, parcel.dataPosition(),
                readPosition == startPosition ? dataSize : readPosition,
                Strings.appendTwo(new StringBuilder(), indent, "  "),
                mReadCache, mWriteCache, mParcelizerCache
        );
    }

    /**
     * Makes a sub-parcel of the concrete type over the same parcel and caches.
     */
    public abstract VersionedParcel newSubParcel(
            Parcel parcel, int startPosition, int dataSize, String indent,
            ArrayMap<String, Method> readCache,
            ArrayMap<String, Method> writeCache,
            ArrayMap<String, Class> parcelizerCache
    );

    @Override
    public void closeField() {
        if (currentFieldId >= 0) {
            // Replace the placeholder length written for the current field
            int position = offsets.get(currentFieldId);
            int current = parcel.dataPosition();

            parcel.setDataPosition(position);
            // The length is counted from the length int itself, so it includes the 8 header bytes;
            // e.g. a field starting at 100 and ending at 116 gets 16, and readField adds 16 to
            // reach the next frame at 116.
            parcel.writeInt(current - position);
            // Restoring the position keeps later writes after this field's data.
            parcel.setDataPosition(current);
        }
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public boolean readField(int fieldId) {
        // Skip field by field until the id is found or has been passed
        while (readPosition < dataSize) {
            if (readFieldId == fieldId) {
                return true;
            } else if (
                    String.valueOf(readFieldId).compareTo(String.valueOf(fieldId)) > 0
            ) {
                // Ids are compared as text, so 10 sorts before 9; once the current id sorts after
                // the wanted one, the field is treated as absent.
                return false;
            } else {
                // Seek to the next frame header, read its length and id, and move readPosition by
                // that length to the start of the following frame.
                parcel.setDataPosition(readPosition);
                int size = parcel.readInt();
                readFieldId = parcel.readInt();
                readPosition += size;
            }
        }

        // Reaching here means the data ran out, so the last header read decides.
        return readFieldId == fieldId;
    }

    @Override
    public void setOutputField(int fieldId) {
        closeField();

        currentFieldId = fieldId;

        // offsets holds where each field's length int sits; a repeated id overwrites its earlier
        // entry.
        offsets.put(fieldId, parcel.dataPosition());
        // This zero stays only until the next setOutputField or closeField patches it.
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }
}
