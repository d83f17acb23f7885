/*
 * Empty marker interface that declares no methods or constants.
 */
package app.parcel;

public interface ParcelMarker {
}
