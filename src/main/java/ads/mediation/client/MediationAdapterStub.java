package ads.mediation.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ads.wrapper.IObjectWrapper;
import ads.wrapper.ObjectWrapper;

public abstract class MediationAdapterStub extends RemoteStub implements MediationAdapter {

    public MediationAdapterStub() {
        super("com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        switch (code) {
            case 1: {
                IObjectWrapper wrapper = ObjectWrapper.asInterface(in.readStrongBinder());
                AdRequestParcel request = ParcelUtils.readParcelable(in, AdRequestParcel.CREATOR);
                AdSizeParcel size = ParcelUtils.readParcelable(in, AdSizeParcel.CREATOR);
                String first = in.readString();
                MediationAdapterListener listener = null;
                IBinder binder = in.readStrongBinder();
                // Use the local listener when the binder lives in this process, otherwise wrap it in a proxy.
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (local instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) local;
                    } else {
                        listener = new MediationAdapterListenerProxy(binder);
                    }
                }
                loadAd(wrapper, request, size, first, listener);
                out.writeNoException();
                return true;
            }
            case 2:
                IObjectWrapper wrapper = getWrapper();
                out.writeNoException();
                ParcelUtils.writeBinder(out, wrapper);
                return true;
            case 3: {
                IObjectWrapper adWrapper = ObjectWrapper.asInterface(in.readStrongBinder());
                AdSizeParcel size = ParcelUtils.readParcelable(in, AdSizeParcel.CREATOR);
                String first = in.readString();
                MediationAdapterListener listener = null;
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (local instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) local;
                    } else {
                        listener = new MediationAdapterListenerProxy(binder);
                    }
                }
                loadAd(adWrapper, size, first, listener);
                out.writeNoException();
                return true;
            }
            case 4:
                showInterstitial();
                out.writeNoException();
                return true;
            case 5:
                destroy();
                out.writeNoException();
                return true;
            case 6: {
                IObjectWrapper adWrapper = ObjectWrapper.asInterface(in.readStrongBinder());
                AdRequestParcel request = ParcelUtils.readParcelable(in, AdRequestParcel.CREATOR);
                AdSizeParcel size = ParcelUtils.readParcelable(in, AdSizeParcel.CREATOR);
                String first = in.readString();
                String second = in.readString();
                MediationAdapterListener listener = null;
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (local instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) local;
                    } else {
                        listener = new MediationAdapterListenerProxy(binder);
                    }
                }
                loadAd(adWrapper, request, size, first, second, listener);
                out.writeNoException();
                return true;
            }
            case 7: {
                IObjectWrapper adWrapper = ObjectWrapper.asInterface(in.readStrongBinder());
                AdSizeParcel size = ParcelUtils.readParcelable(in, AdSizeParcel.CREATOR);
                String first = in.readString();
                String second = in.readString();
                MediationAdapterListener listener = null;
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (local instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) local;
                    } else {
                        listener = new MediationAdapterListenerProxy(binder);
                    }
                }
                loadAd(adWrapper, size, first, second, listener);
                out.writeNoException();
                return true;
            }
            case 8:
                pause();
                out.writeNoException();
                return true;
            case 9:
                resume();
                out.writeNoException();
                return true;
            case 10:
                initialize(ObjectWrapper.asInterface(in.readStrongBinder()), ParcelUtils.readParcelable(in, AdSizeParcel.CREATOR), in.readString(), ListenerStub.asInterface(in.readStrongBinder()), in.readString());
                out.writeNoException();
                return true;
            case 11:
                loadAd(ParcelUtils.readParcelable(in, AdSizeParcel.CREATOR), in.readString());
                out.writeNoException();
                return true;
            case 12:
                showVideo();
                out.writeNoException();
                return true;
            case 13:
                boolean initialized = isInitialized();
                out.writeNoException();
                ParcelUtils.writeBoolean(out, initialized);
                return true;
            case 14: {
                IObjectWrapper adWrapper = ObjectWrapper.asInterface(in.readStrongBinder());
                AdSizeParcel size = ParcelUtils.readParcelable(in, AdSizeParcel.CREATOR);
                String first = in.readString();
                String second = in.readString();
                MediationAdapterListener listener = null;
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (local instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) local;
                    } else {
                        listener = new MediationAdapterListenerProxy(binder);
                    }
                }
                loadAd(adWrapper, size, first, second, listener, ParcelUtils.readParcelable(in, MediationExtras.CREATOR), in.createStringArrayList());
                out.writeNoException();
                return true;
            }
            case 15:
                AdMapper adMapper = getAdMapper();
                out.writeNoException();
                ParcelUtils.writeBinder(out, adMapper);
                return true;
            case 16:
                ContentMapper contentMapper = getContentMapper();
                out.writeNoException();
                ParcelUtils.writeBinder(out, contentMapper);
                return true;
            case 17:
                Bundle adapterInfo = getAdapterInfo();
                out.writeNoException();
                ParcelUtils.writeParcelable(out, adapterInfo);
                return true;
            case 18:
                Bundle interstitialAdapterInfo = getInterstitialAdapterInfo();
                out.writeNoException();
                ParcelUtils.writeParcelable(out, interstitialAdapterInfo);
                return true;
            case 19:
                Bundle additionalInfo = getAdditionalInfo();
                out.writeNoException();
                ParcelUtils.writeParcelable(out, additionalInfo);
                return true;
            case 20:
                loadAd(ParcelUtils.readParcelable(in, AdSizeParcel.CREATOR), in.readString(), in.readString());
                out.writeNoException();
                return true;
            case 21:
                attach(ObjectWrapper.asInterface(in.readStrongBinder()));
                out.writeNoException();
                return true;
            case 22:
                boolean supported = isSupported();
                out.writeNoException();
                ParcelUtils.writeBoolean(out, supported);
                return true;
            case 23:
                initialize(ObjectWrapper.asInterface(in.readStrongBinder()), ListenerStub.asInterface(in.readStrongBinder()), in.createStringArrayList());
                out.writeNoException();
                return true;
            case 24:
                AdTemplate adTemplate = getAdTemplate();
                out.writeNoException();
                ParcelUtils.writeBinder(out, adTemplate);
                return true;
            case 25:
                setEnabled(ParcelUtils.readBoolean(in));
                out.writeNoException();
                return true;
            case 26:
                VideoControllerBinder videoController = getVideoController();
                out.writeNoException();
                ParcelUtils.writeBinder(out, videoController);
                return true;
            case 27:
                ExtendedMapper extendedMapper = getExtendedMapper();
                out.writeNoException();
                ParcelUtils.writeBinder(out, extendedMapper);
                return true;
            case 28: {
                IObjectWrapper adWrapper = ObjectWrapper.asInterface(in.readStrongBinder());
                AdSizeParcel size = ParcelUtils.readParcelable(in, AdSizeParcel.CREATOR);
                String first = in.readString();
                MediationAdapterListener listener = null;
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (local instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) local;
                    } else {
                        listener = new MediationAdapterListenerProxy(binder);
                    }
                }
                loadAlternateAd(adWrapper, size, first, listener);
                out.writeNoException();
                return true;
            }
            case 32: {
                IObjectWrapper adWrapper = ObjectWrapper.asInterface(in.readStrongBinder());
                AdSizeParcel size = ParcelUtils.readParcelable(in, AdSizeParcel.CREATOR);
                String first = in.readString();
                MediationAdapterListener listener = null;
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (local instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) local;
                    } else {
                        listener = new MediationAdapterListenerProxy(binder);
                    }
                }
                loadSupplementaryAd(adWrapper, size, first, listener);
                out.writeNoException();
                return true;
            }
            case 30:
                present(ObjectWrapper.asInterface(in.readStrongBinder()));
                out.writeNoException();
                return true;
            case 31:
                initialize(ObjectWrapper.asInterface(in.readStrongBinder()), CallbackStub.asInterface(in.readStrongBinder()), in.createTypedArrayList(MediationConfigParcel.CREATOR));
                out.writeNoException();
                return true;
            case 33:
                InfoParcel primaryInfo = getPrimaryInfo();
                out.writeNoException();
                ParcelUtils.writeParcelable(out, primaryInfo);
                return true;
            case 34:
                InfoParcel secondaryInfo = getSecondaryInfo();
                out.writeNoException();
                ParcelUtils.writeParcelable(out, secondaryInfo);
                return true;
            default:
                return false;
        }
    }
}
