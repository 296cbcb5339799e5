/*
 * Holds the progress of a KYC upgrade as a mutable record that Gson writes and reads under the
 * names given in @SerializedName. It stores the user's job title, nationality and address, three
 * retry counters, and the id, upload URL and local path of the signature, selfie and ID card
 * images, plus three completion flags. Both public constructors go through the private one, so
 * every new state starts with status "state_not_started", nationality "Indonesia", empty strings,
 * a null address, zero counters and false flags. equals and hashCode cover all twenty fields, so
 * two states match only when every field agrees.
 */
package com.obvaria.gopay.kyc.model;

import com.obvaria.gopay.kyc.address.model.AddressViewModel;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class KycUploadProgressState {

  /**
   * Status as a free-form string, not an enum; a new state starts at "state_not_started", and
   * callers must compare it by exact text.
   */
  @SerializedName(value = "status")
  public String status;

  /* Job Title */
  @SerializedName(value = "jobTitle")
  public String jobTitle;
  /* Nationality */
  @SerializedName(value = "nationality")
  public String nationality;
  /* Address */
  @SerializedName(value = "address")
  public AddressViewModel address;

  /* Retry Counts*/
  @SerializedName(value = "imageUploadRetryCount")
  public int imageUploadRetryCount;
  /**
   * Like the other two counters, this is a plain int that starts at zero; no bound or reset is
   * enforced in this class.
   */
  @SerializedName(value = "getKYCUrlsRetryCount")
  public int getKYCUrlsRetryCount;
  @SerializedName(value = "confirmKYCRetryCount")
  public int confirmKYCRetryCount;

  /* Signature Image */
  @SerializedName(value = "signatureImageId")
  public String signatureImageId;
  /**
   * Each image has a triple of id, upload URL and local path, and all three start as empty strings
   * rather than null.
   */
  @SerializedName(value = "signatureImageUploadUrl")
  public String signatureImageUploadUrl;
  @SerializedName(value = "signatureImagePath")
  public String signatureImagePath;
  /* Selfie Image */
  @SerializedName(value = "selfieImageID")
  public String selfieImageID;
  @SerializedName(value = "selfieImageUploadUrl")
  public String selfieImageUploadUrl;
  @SerializedName(value = "selfieImagePath")
  public String selfieImagePath;

  /* ID Card Image */
  @SerializedName(value = "selectedIDType")
  public int selectedIDType;

  @SerializedName(value = "idImageId")
  public String idImageId;
  @SerializedName(value = "idImageUploadUrl")
  public String idImageUploadUrl;
  @SerializedName(value = "idImagePath")
  public String idImagePath;

  @SerializedName(value = "documentsUploaded")
  public boolean documentsUploaded;
  @SerializedName(value = "confirmedByUser")
  public boolean confirmedByUser;
  /**
   * The JSON key must keep exactly this spelling, or states saved earlier will not restore into
   * this field.
   */
  @SerializedName(value = "kycUpgrageProcessFinished")
  public boolean kycUpgrageProcessFinished;

  /**
   * Only the string fields come from the caller; address, the counters, selectedIDType and the
   * three flags get fixed values here whichever public constructor is used.
   */
  private KycUploadProgressState(
      final String status,
      final String jobTitle,
      final String nationality,
      final String signatureImageId,
      final String signatureImageUploadUrl,
      final String signatureImagePath,
      final String selfieImageID,
      final String selfieImageUploadUrl,
      final String selfieImagePath,
      final String idImageId,
      final String idImageUploadUrl,
      final String idImagePath) {
    this.status = status;

    this.jobTitle = jobTitle;
    this.nationality = nationality;
    // Address is not a parameter, so it stays null until a caller assigns the public field
    // directly.
    address = null;

    imageUploadRetryCount = 0;
    getKYCUrlsRetryCount = 0;
    confirmKYCRetryCount = 0;

    this.signatureImagePath = signatureImagePath;
    this.signatureImageId = signatureImageId;
    this.signatureImageUploadUrl = signatureImageUploadUrl;

    this.selfieImageID = selfieImageID;
    this.selfieImageUploadUrl = selfieImageUploadUrl;
    this.selfieImagePath = selfieImagePath;

    /* default ID card type until the user selects one */
    selectedIDType = 4;
    this.idImageId = idImageId;
    this.idImageUploadUrl = idImageUploadUrl;
    this.idImagePath = idImagePath;

    this.documentsUploaded = false;
    this.confirmedByUser = false;
    this.kycUpgrageProcessFinished = false;
  }

  /**
   * Supplies the defaults for a fresh flow: the status, an empty job title, "Indonesia" as
   * nationality, and empty strings for all nine image fields.
   */
  public KycUploadProgressState(byte b) {
    this(
        "state_not_started",
        "",
        "Indonesia",
        // Signature, selfie and ID card images
        "", "", "", "", "", "", "", "", ""
    );
  }

  /**
   * Gson calls a no-argument constructor when one exists, so any key missing from stored JSON
   * keeps the default given here instead of becoming null or zero.
   */
  public KycUploadProgressState() {
    this((byte) 0);
  }

  @Override
  public String toString() {
    return "KycUploadProgressState(status="
        + status
        + ", jobTitle="
        + jobTitle
        + ", nationality="
        + nationality
        + ", address="
        + address
        + ", imageUploadRetryCount="
        + imageUploadRetryCount
        + ", getKYCUrlsRetryCount="
        + getKYCUrlsRetryCount
        + ", confirmKYCRetryCount="
        + confirmKYCRetryCount
        + ", signatureImageId="
        + signatureImageId
        + ", signatureImageUploadUrl="
        + signatureImageUploadUrl
        + ", signatureImagePath="
        + signatureImagePath
        + ", selfieImageID="
        + selfieImageID
        + ", selfieImageUploadUrl="
        + selfieImageUploadUrl
        + ", selfieImagePath="
        + selfieImagePath
        + ", selectedIDType="
        + selectedIDType
        + ", idImageId="
        + idImageId
        + ", idImageUploadUrl="
        + idImageUploadUrl
        + ", idImagePath="
        + idImagePath
        + ", documentsUploaded="
        + documentsUploaded
        + ", confirmedByUser="
        + confirmedByUser
        + ", kycUpgrageProcessFinished="
        + kycUpgrageProcessFinished
        + ")";
  }

  @Override
  public boolean equals(Object o) {
    // Uses a single result flag and one return; an object of another type, or null, fails the
    // instanceof check and yields false.
    boolean ret = false;
    if (this == o) {
      ret = true;
    } else if (o instanceof KycUploadProgressState) {
      KycUploadProgressState other = ((KycUploadProgressState) o);
      // Objects.equals treats two nulls as equal and one null as unequal; address equality depends
      // on AddressViewModel.equals.
      if ((Objects.equals(this.status, other.status))
          && (Objects.equals(this.jobTitle, other.jobTitle))
          && (Objects.equals(this.nationality, other.nationality))
          && (Objects.equals(this.address, other.address))
          && (this.imageUploadRetryCount == other.imageUploadRetryCount)
          && (this.getKYCUrlsRetryCount == other.getKYCUrlsRetryCount)
          && (this.confirmKYCRetryCount == other.confirmKYCRetryCount)
          && (Objects.equals(this.signatureImageId, other.signatureImageId))
          && (Objects.equals(this.signatureImageUploadUrl, other.signatureImageUploadUrl))
          && (Objects.equals(this.signatureImagePath, other.signatureImagePath))
          && (Objects.equals(this.selfieImageID, other.selfieImageID))
          && (Objects.equals(this.selfieImageUploadUrl, other.selfieImageUploadUrl))
          && (Objects.equals(this.selfieImagePath, other.selfieImagePath))
          && (this.selectedIDType == other.selectedIDType)
          && (Objects.equals(this.idImageId, other.idImageId))
          && (Objects.equals(this.idImageUploadUrl, other.idImageUploadUrl))
          && (Objects.equals(this.idImagePath, other.idImagePath))
          && (this.documentsUploaded == other.documentsUploaded)
          && (this.confirmedByUser == other.confirmedByUser)
          && (this.kycUpgrageProcessFinished == other.kycUpgrageProcessFinished)) {
        ret = true;
      }
    }
    return ret;
  }

  @Override
  public int hashCode() {
    // Folds the same twenty fields that equals compares, with null counting as 0, so equal states
    // always get equal hashes.
    int result = (status != null ? status.hashCode() : 0);
    result = 31 * result + (jobTitle != null ? jobTitle.hashCode() : 0);
    result = 31 * result + (nationality != null ? nationality.hashCode() : 0);
    result = 31 * result + (address != null ? address.hashCode() : 0);
    // The ints are added as they are, and any overflow from the repeated multiply by 31 wraps
    // silently, which is harmless for a hash.
    result = 31 * result + imageUploadRetryCount;
    result = 31 * result + getKYCUrlsRetryCount;
    result = 31 * result + confirmKYCRetryCount;
    result = 31 * result + (signatureImageId != null ? signatureImageId.hashCode() : 0);
    result = 31 * result + (signatureImageUploadUrl != null ? signatureImageUploadUrl.hashCode() : 0);
    result = 31 * result + (signatureImagePath != null ? signatureImagePath.hashCode() : 0);
    result = 31 * result + (selfieImageID != null ? selfieImageID.hashCode() : 0);
    result = 31 * result + (selfieImageUploadUrl != null ? selfieImageUploadUrl.hashCode() : 0);
    result = 31 * result + (selfieImagePath != null ? selfieImagePath.hashCode() : 0);
    result = 31 * result + selectedIDType;
    result = 31 * result + (idImageId != null ? idImageId.hashCode() : 0);
    result = 31 * result + (idImageUploadUrl != null ? idImageUploadUrl.hashCode() : 0);
    result = 31 * result + (idImagePath != null ? idImagePath.hashCode() : 0);
    // Booleans count as 1 or 0; two states that differ only in the last flag therefore get hashes
    // that differ by exactly 1.
    result = 31 * result + (documentsUploaded ? 1 : 0);
    result = 31 * result + (confirmedByUser ? 1 : 0);
    result = 31 * result + (kycUpgrageProcessFinished ? 1 : 0);
    return result;
  }
}
