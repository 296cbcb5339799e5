/*
 * Holds one bank account's details in public mutable fields, with equals, hashCode and toString
 * built over all seven fields. The fields can be reassigned at any time, so changing one after the
 * object is placed in a hash-based collection changes its hash code.
 */
package app.core;

import java.util.Objects;

public final class BankAccount {
   // Never assigned; it stays null but still takes part in equals, hashCode and toString.
   private String source = null;
   public String bankIdentifier;
   public String accountNo;
   public String accountName;
   public String bankCode;
   public String bankShortName;
   public boolean isDefaultAccount;

   public BankAccount(String bankIdentifier, String accountNo, String accountName, String bankCode, String bankShortName, boolean isDefaultAccount) {
      this.bankIdentifier = bankIdentifier;
      this.accountNo = accountNo;
      this.accountName = accountName;
      this.bankCode = bankCode;
      this.bankShortName = bankShortName;
      this.isDefaultAccount = isDefaultAccount;
   }

   @Override
   public boolean equals(Object other) {
      // The same reference returns true at once and skips the field comparisons.
      if(this != other) {
         if(!(other instanceof BankAccount)) {
            return false;
         }

         BankAccount account = (BankAccount)other;
         // Objects.equals counts two nulls as equal, so accounts whose unset fields are null on
         // both sides still match. source is null on both sides, so it never decides the result.
         if(!Objects.equals(this.source, account.source)
                 || !Objects.equals(this.bankIdentifier, account.bankIdentifier)
                 || !Objects.equals(this.accountNo, account.accountNo)
                 || !Objects.equals(this.accountName, account.accountName)
                 || !Objects.equals(this.bankCode, account.bankCode)
                 || !Objects.equals(this.bankShortName, account.bankShortName)
                 || this.isDefaultAccount != account.isDefaultAccount) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Each step multiplies by 31 and adds the next field's hash, and a null field adds 0. With
      // every string null, the result is 1 for a default account and 0 otherwise.
      int result = this.source != null ? this.source.hashCode() : 0;
      result = result * 31 + (this.bankIdentifier != null ? this.bankIdentifier.hashCode() : 0);
      result = result * 31 + (this.accountNo != null ? this.accountNo.hashCode() : 0);
      result = result * 31 + (this.accountName != null ? this.accountName.hashCode() : 0);
      result = result * 31 + (this.bankCode != null ? this.bankCode.hashCode() : 0);
      result = result * 31 + (this.bankShortName != null ? this.bankShortName.hashCode() : 0);
      result = result * 31 + (this.isDefaultAccount ? 1 : 0);
      return result;
   }

   @Override
   public String toString() {
      // The output starts with the label BankAccountDataModel, not the class name.
      return new StringBuilder("BankAccountDataModel(source=").append(this.source).append(", bankIdentifier=")
              .append(this.bankIdentifier).append(", accountNo=").append(this.accountNo).append(", accountName=")
              .append(this.accountName).append(", bankCode=").append(this.bankCode).append(", bankShortName=")
              .append(this.bankShortName).append(", isDefaultAccount=").append(this.isDefaultAccount).append(")")
              .toString();
   }
}
