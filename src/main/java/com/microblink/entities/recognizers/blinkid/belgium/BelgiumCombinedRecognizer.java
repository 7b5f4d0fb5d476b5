/*
 * Wraps a native card recognizer and its result, each reached through a long handle kept by the
 * base classes. The outer class forwards every setting (image return, glare detection, signing,
 * DPI, extension factors, encoding) straight to static native getters and setters, so no option
 * values live on the Java side. The nested Result reads each extracted field, image and match
 * state from native memory on every call. The recognizer's constructors derive the Result's handle
 * from the recognizer's own handle, so the two objects refer to one native state. Parcel and clone
 * paths first build or copy native state, then attach a matching Result to it.
 */
package com.microblink.entities.recognizers.blinkid.belgium;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.blinkid.secured.NativeLibraryLoader;
import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.CombinedDataMatchResult;
import com.microblink.entities.recognizers.blinkid.CombinedRecognizer;
import com.microblink.entities.recognizers.blinkid.CombinedResult;
import com.microblink.entities.recognizers.blinkid.DataMatchResult;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureResult;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FaceImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedCombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.results.date.DateResult;

@Deprecated
public final class BelgiumCombinedRecognizer extends Recognizer<BelgiumCombinedRecognizer.Result> implements CombinedRecognizer, DigitalSignatureOptions, GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

	static {
		// A static initializer runs on first use of the class, so the native library is loaded
		// before nativeConstruct is called by the constructor or either CREATOR, and before any
		// other native method here or in Result.
		NativeLibraryLoader.ensureLoaded();
	}

	/**
	 * {@link com.microblink.entities.recognizers.Recognizer.Result Result} for {@link BelgiumCombinedRecognizer}.
	 */
	public static final class Result extends Recognizer.Result implements CombinedResult, CombinedDataMatchResult, DigitalSignatureResult, FaceImageResult, EncodedFaceImageResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult {

		/**
		 * Takes an existing native result handle. Every getter below passes this handle to a
		 * static native accessor, so the Java object caches no field values and each call reads
		 * current native state.
		 */
		protected Result(long nativeContext) {
			super(nativeContext);
		}

		@Override
		protected byte[] serialize() {
			// Serialization is done entirely in native code. The returned bytes are the same
			// format that deserialize later passes back to nativeDeserialize.
			return nativeSerialize(getNativeContext());
		}

		/** Card number. */
		public String getCardNumber() {
			return cardNumberNativeGet(getNativeContext());
		}

		/** Date of birth. */
		public DateResult getDateOfBirth() {
			return dateOfBirthNativeGet(getNativeContext());
		}

		/** Date of expiry. */
		public DateResult getDateOfExpiry() {
			return dateOfExpiryNativeGet(getNativeContext());
		}

		/**
		 * Digital signature of the result.
		 *
		 * @see #getDigitalSignatureVersion()
		 */
		@Override
		public byte[] getDigitalSignature() {
			return digitalSignatureNativeGet(getNativeContext());
		}

		/**
		 * Version of digital signature.
		 */
		@Override
		public long getDigitalSignatureVersion() {
			return digitalSignatureVersionNativeGet(getNativeContext());
		}

		/**
		 * Shows resulting match state.
		 *
		 * @return resulting match state, one of possible values in a {@link DataMatchResult} enumeration.
		 */
		@Override
		public DataMatchResult getDocumentDataMatch() {
			// Native code returns an ordinal that indexes DataMatchResult.values(), so the native
			// numbering and the enum's declaration order must match. For example, a return of 1
			// yields the second declared constant, and any value outside 0..length-1 throws
			// ArrayIndexOutOfBoundsException.
			return DataMatchResult.values()[documentDataMatchNativeGet(getNativeContext())];
		}

		/** Encoded back full document image. */
		@Override
		public byte[] getEncodedBackFullDocumentImage() {
			return encodedBackFullDocumentImageNativeGet(getNativeContext());
		}

		/** Encoded face image. */
		@Override
		public byte[] getEncodedFaceImage() {
			return encodedFaceImageNativeGet(getNativeContext());
		}

		/**
		 * Encoded front full document image.
		 */
		@Override
		public byte[] getEncodedFrontFullDocumentImage() {
			return encodedFrontFullDocumentImageNativeGet(getNativeContext());
		}

		/**
		 * Face image, or null if there is none.
		 */
		@Override
		public Image getFaceImage() {
			// A native image handle of 0 means no image, and null is returned. Any other handle is
			// wrapped by ImageBuilder, which is given true and this result as arguments.
			long nativeImage = faceImageNativeGet(getNativeContext());
			if (nativeImage != 0) return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
			else return null;
		}

		/** Owners first name. */
		public String getFirstName() {
			return firstNameNativeGet(getNativeContext());
		}

		/**
		 * Full document back image, or null if there is none.
		 */
		@Override
		public Image getFullDocumentBackImage() {
			// Uses the same zero-means-absent check as getFaceImage, here for the back side image
			// handle.
			long nativeImage = fullDocumentBackImageNativeGet(getNativeContext());
			if (nativeImage != 0) return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
			else return null;
		}

		/**
		 * Full document front image, or null if there is none.
		 */
		@Override
		public Image getFullDocumentFrontImage() {
			// Uses the same zero-means-absent check, here for the front side image handle.
			long nativeImage = fullDocumentFrontImageNativeGet(getNativeContext());
			if (nativeImage != 0) return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
			else return null;
		}

		/** Issuer of the document. */
		public String getIssuedBy() {
			return issuedByNativeGet(getNativeContext());
		}

		/** Last name of card holder. */
		public String getLastName() {
			return lastNameNativeGet(getNativeContext());
		}

		/** National register number. */
		public String getNationalRegisterNumber() {
			return nationalRegisterNumberNativeGet(getNativeContext());
		}

		/** Nationality. */
		public String getNationality() {
			return nationalityNativeGet(getNativeContext());
		}

		/** Sex. */
		public String getSex() {
			return sexNativeGet(getNativeContext());
		}

		/** Whether the MRZ was verified. */
		public boolean isMrzVerified() {
			return mrzVerifiedNativeGet(getNativeContext());
		}

		/**
		 * Whether the first side has been scanned.
		 */
		@Override
		public boolean isScanningFirstSideDone() {
			return scanningFirstSideDoneNativeGet(getNativeContext());
		}

		@Override
		protected void deserialize(byte[] savedState) {
			// Restores state into the handle this result already holds. That handle must exist
			// before this runs, which the CREATOR below ensures.
			nativeDeserialize(getNativeContext(), savedState);
		}

		@Override
		protected void destruct(long nativeContext) {
			// Receives the handle from the base class instead of reading getNativeContext.
			nativeDestruct(nativeContext);
		}

		@Override
		public BelgiumCombinedRecognizer.Result clone() {
			// nativeCopy duplicates the native result and returns a new handle. Wrapping that
			// handle gives the clone its own native context rather than sharing this one.
			return new BelgiumCombinedRecognizer.Result(nativeCopy(getNativeContext()));
		}

		/** Creator for results. */
		public static final Parcelable.Creator<BelgiumCombinedRecognizer.Result> CREATOR = new Parcelable.Creator<BelgiumCombinedRecognizer.Result>() {
			@Override
			public BelgiumCombinedRecognizer.Result createFromParcel(Parcel in) {
				// Restoring from a Parcel first allocates an empty native result with
				// nativeConstruct. That way, readFromParcel runs on a Result that already has a
				// native context to load into.
				final BelgiumCombinedRecognizer.Result result = new BelgiumCombinedRecognizer.Result(nativeConstruct());
				result.readFromParcel(in);
				return result;
			}

			@Override
			public BelgiumCombinedRecognizer.Result[] newArray(int size) {
				return new BelgiumCombinedRecognizer.Result[size];
			}
		};

		// native methods
		private native static String cardNumberNativeGet(long nativeContext);

		private native static DateResult dateOfBirthNativeGet(long nativeContext);

		private native static DateResult dateOfExpiryNativeGet(long nativeContext);

		private native static byte[] digitalSignatureNativeGet(long nativeContext);

		private native static long digitalSignatureVersionNativeGet(long nativeContext);

		private native static int documentDataMatchNativeGet(long nativeContext);

		private native static byte[] encodedBackFullDocumentImageNativeGet(long nativeContext);

		private native static byte[] encodedFaceImageNativeGet(long nativeContext);

		private native static byte[] encodedFrontFullDocumentImageNativeGet(long nativeContext);

		private native static long faceImageNativeGet(long nativeContext);

		private native static String firstNameNativeGet(long nativeContext);

		private native static long fullDocumentBackImageNativeGet(long nativeContext);

		private native static long fullDocumentFrontImageNativeGet(long nativeContext);

		private native static String issuedByNativeGet(long nativeContext);

		private native static String lastNameNativeGet(long nativeContext);

		private native static boolean mrzVerifiedNativeGet(long nativeContext);

		private native static String nationalRegisterNumberNativeGet(long nativeContext);

		private native static String nationalityNativeGet(long nativeContext);

		private native static long nativeConstruct();

		private native static long nativeCopy(long nativeContext);

		private native static void nativeDeserialize(long nativeContext, byte[] savedState);

		private native static void nativeDestruct(long nativeContext);

		private native static byte[] nativeSerialize(long nativeContext);

		private native static boolean scanningFirstSideDoneNativeGet(long nativeContext);

		private native static String sexNativeGet(long nativeContext);

		@Override
		public String toString() {
			// Returns a fixed label, not any of the extracted field values.
			return "Belgium Combined Recognizer";
		}
	}

	/**
	 * Names of the result fields used for verification.
	 */
	public final static class VerificationConstants {
		/**
		 * Holds string keys in camelCase, one for each of the 20 getters of Result, named after
		 * that getter's field.
		 */
		public final static String CardNumber = "cardNumber";
		public final static String DateOfBirth = "dateOfBirth";
		public final static String DateOfExpiry = "dateOfExpiry";
		public final static String DigitalSignature = "digitalSignature";
		public final static String DigitalSignatureVersion = "digitalSignatureVersion";
		public final static String DocumentDataMatch = "documentDataMatch";
		public final static String EncodedBackFullDocumentImage = "encodedBackFullDocumentImage";
		public final static String EncodedFaceImage = "encodedFaceImage";
		public final static String EncodedFrontFullDocumentImage = "encodedFrontFullDocumentImage";
		public final static String FaceImage = "faceImage";
		public final static String FirstName = "firstName";
		public final static String FullDocumentBackImage = "fullDocumentBackImage";
		public final static String FullDocumentFrontImage = "fullDocumentFrontImage";
		public final static String IssuedBy = "issuedBy";
		public final static String LastName = "lastName";
		public final static String MrzVerified = "mrzVerified";
		public final static String NationalRegisterNumber = "nationalRegisterNumber";
		public final static String Nationality = "nationality";
		public final static String ScanningFirstSideDone = "scanningFirstSideDone";
		public final static String Sex = "sex";
	}

	/**
	 * Creates a new recognizer.
	 */
	public BelgiumCombinedRecognizer() {
		// Allocates fresh native recognizer state, then delegates to the private constructor,
		// which derives the Result handle from it.
		this(nativeConstruct());
	}

	@Override
	protected void destruct(long nativeContext) {
		// Frees the recognizer's native context. The base class supplies the handle.
		nativeDestruct(nativeContext);
	}

	@Override
	protected byte[] serialize() {
		// Serializes the recognizer's native state; deserialize below feeds these bytes back to
		// nativeDeserialize.
		return nativeSerialize(getNativeContext());
	}

	@Override
	protected void deserialize(byte[] savedRecognizer) {
		nativeDeserialize(getNativeContext(), savedRecognizer);
	}

	@Override
	public void consumeResultFrom(Entity source) {
		// Consuming from itself is a no-op, and this check returns before the type check.
		if (this == source) {
			return;
		}
		// Any other entity type throws IllegalArgumentException. A null source also fails
		// instanceof, so it gets the same exception rather than a NullPointerException.
		if(!(source instanceof BelgiumCombinedRecognizer)) {
			throw new IllegalArgumentException("Parameter type has to be BelgiumCombinedRecognizer");
		}
		// Passes only the source's result context, together with this recognizer's context, to
		// nativeConsumeResult.
		nativeConsumeResult(getNativeContext(), source.getResult().getNativeContext());
	}

	@Override
	public BelgiumCombinedRecognizer clone() {
		// Copies the native recognizer state and goes through the private constructor. As a
		// result, the clone's Result is bound to the result context of the copy, not to this
		// recognizer's.
		return new BelgiumCombinedRecognizer(nativeCopy(getNativeContext()));
	}

	// native methods
	private native static long nativeConstruct();

	private native static void nativeDestruct(long nativeContext);

	private native static byte[] nativeSerialize(long nativeContext);

	private native static void nativeDeserialize(long nativeContext, byte[] savedRecognizer);

	private native static long nativeCopy(long nativeContext);

	private native static void nativeConsumeResult(long nativeContext, long resultContext);

	@Override
	public CombinedResult getCombinedResult() { return getResult(); }

	private BelgiumCombinedRecognizer(final long nativeContext) {
		// The Result is not allocated separately. Its handle comes from
		// Entity.nativeGetNativeResultContext applied to the recognizer handle, so it refers to
		// the result part of this recognizer's native state.
		super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
	}

	private BelgiumCombinedRecognizer(Parcel in, final long nativeContext) {
		// Same derivation of the result handle as above. In addition, the Parcel is handed to the
		// base constructor after the native context and Result exist.
		super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
	}

	/** the real android.os.Parcelable implementation */
	public static final Parcelable.Creator<BelgiumCombinedRecognizer> CREATOR = new Parcelable.Creator<BelgiumCombinedRecognizer>() {
		@Override
		public BelgiumCombinedRecognizer createFromParcel(Parcel in) {
			// A fresh native recognizer is constructed before the parcel data is applied. This
			// gives the base constructor a handle and a Result to restore into.
			return new BelgiumCombinedRecognizer(in, nativeConstruct());
		}

		@Override
		public BelgiumCombinedRecognizer[] newArray(int size) {
			return new BelgiumCombinedRecognizer[size];
		}
	};

	// native methods
	private native static boolean returnFullDocumentImageNativeGet(long nativeContext);

	private native static void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

	private native static boolean returnFaceImageNativeGet(long nativeContext);

	private native static void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

	private native static boolean detectGlareNativeGet(long nativeContext);

	private native static void detectGlareNativeSet(long nativeContext, boolean detectGlare);

	private native static boolean signResultNativeGet(long nativeContext);

	private native static void signResultNativeSet(long nativeContext, boolean signResult);

	private native static int faceImageDpiNativeGet(long nativeContext);

	private native static void faceImageDpiNativeSet(long nativeContext, int dpi);

	private native static boolean encodeFaceImageNativeGet(long nativeContext);

	private native static void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

	private native static int fullDocumentImageDpiNativeGet(long nativeContext);

	private native static void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

	private native static float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

	private native static void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

	private native static boolean encodeFullDocumentImageNativeGet(long nativeContext);

	private native static void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);



	/**
	 * This is setter for {@link #shouldReturnFullDocumentImage}
	 * @param returnFullDocumentImage
	 * new value of {@link #shouldReturnFullDocumentImage}
	 */
	@Override
	public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
		// Setters write directly to native state with no Java-side copy, so the matching getter
		// always reads back what native code holds.
		returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
	}

	/**
	 * This property defines whether full document images should be returned on the result.
	 * If this property is enabled, front side image will be available in result's {@link BelgiumCombinedRecognizer.Result#getFullDocumentFrontImage()}
	 *
	 * @return
	 * do we want to return full document images.
	 */
	@Override
	public boolean shouldReturnFullDocumentImage() {
		// Reads the flag from native state on each call.
		return returnFullDocumentImageNativeGet(getNativeContext());
	}

	/**
	 * This is setter for {@link #shouldReturnFaceImage}
	 * @param returnFaceImage
	 * new value of {@link #shouldReturnFaceImage}
	 */
	@Override
	public void setReturnFaceImage(boolean returnFaceImage) {
		// Writes straight to native state. When the flag is off, getFaceImage on the result is
		// expected to return null through its zero-handle check.
		returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
	}

	/**
	 * This property defines whether face image should be returned on the result.
	 * If this property is enabled, image will be available in result's {@link BelgiumCombinedRecognizer.Result#getFaceImage()}
	 *
	 * @return
	 * do we want to return face image.
	 */
	@Override
	public boolean shouldReturnFaceImage() {
		return returnFaceImageNativeGet(getNativeContext());
	}

	/**
	 * Whether glare should be detected.
	 */
	@Override
	public boolean shouldDetectGlare() {
		// Queries the native flag on every call; nothing is stored in Java.
		return detectGlareNativeGet(getNativeContext());
	}

	/**
	 * Set if the glare should be detected.
	 *
	 * @param detectGlare
	 * Set if the glare should be detected.
	 */
	@Override
	public void setDetectGlare(boolean detectGlare) {
		// Forwards the flag to native code without validation.
		detectGlareNativeSet(getNativeContext(), detectGlare);
	}

	/**
	 * If this property is enabled, digital signature part will be included in result.
	 */
	@Override
	public boolean shouldSignResult() {
		// Reads the signing flag from native state. The signature and its version are then read
		// from the Result's own native accessors.
		return signResultNativeGet(getNativeContext());
	}

	/**
	 * Set to include digital signature part in result.
	 *
	 * @param signResult
	 *                  If digital signature part should be included, or not.
	 */
	@Override
	public void setSignResult(boolean signResult) {
		// Forwards the signing flag to native code unchanged.
		signResultNativeSet(getNativeContext(), signResult);
	}


	/* ***************** FullDocumentImage options ***************** */

	@Override
	public void setFullDocumentImageDpi(int dpi) {
		// DpiOptionsUtils.checkDpiRange runs before the native setter, so the native value is
		// written only after that check returns.
		DpiOptionsUtils.checkDpiRange(dpi);
		fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
	}

	@Override
	public int getFullDocumentImageDpi() {
		// Returns the native value as stored. No range check is applied on read.
		return fullDocumentImageDpiNativeGet(getNativeContext());
	}

	@Override
	public void setFullDocumentImageExtensionFactors(ImageExtensionFactors extensionFactors) {
		// Extension factors cross into native code as a float array produced by serializeToArray.
		// A null argument throws NullPointerException here, before any native call.
		fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
	}

	@Override
	public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
		// Each call builds a new ImageExtensionFactors from the float array returned by native
		// code, so changing the returned object does not alter the recognizer's setting.
		return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
	}

	@Override
	public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
		// Forwards the full document encoding flag unchanged. The encoded front and back bytes are
		// read from the Result.
		encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
	}

	@Override
	public boolean shouldEncodeFullDocumentImage() {
		// Reads the encoding flag from native state on each call.
		return encodeFullDocumentImageNativeGet(getNativeContext());
	}

	/* ***************** FaceImage options ***************** */

	/**
	 * Setter property whether encoded image should be returned.
	 *
	 * @param encodeFaceImage
	 *            whether should face image be encoded
	 */
	@Override
	public void setEncodeFaceImage(boolean encodeFaceImage) {
		// Forwards the face encoding flag unchanged. The encoded bytes are read back through the
		// Result's getEncodedFaceImage.
		encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
	}

	/**
	 * Getter property whether encoded image should be returned.
	 *
	 * @return
	 *           whether should face image be encoded
	 */
	@Override
	public boolean shouldEncodeFaceImage() {
		// Reads the face encoding flag from native state on each call.
		return encodeFaceImageNativeGet(getNativeContext());
	}

	@Override
	public void setFaceImageDpi(int dpi) {
		// Applies the same range check as the full document DPI setter before the native write.
		DpiOptionsUtils.checkDpiRange(dpi);
		faceImageDpiNativeSet(getNativeContext(), dpi);
	}

	@Override
	public int getFaceImageDpi() {
		// Returns the stored native face DPI with no check on read.
		return faceImageDpiNativeGet(getNativeContext());
	}

}
