/*
 * Holds one mutable int address and reports itself valid unless that address is -1, so any other
 * value, including 0 and negatives other than -1, counts as valid.
 */
package app.core;

/** A holder for an address; -1 marks it as invalid. */
public final class AddressHolder implements Validity {

  private int address;

  public AddressHolder(int address) {
    this.address = address;
  }

  public final int getAddress() {
    return address;
  }

  public final void setAddress(int address) {
    this.address = address;
  }

  @Override
  public boolean getValid() {
    // Only the exact value -1 fails; for example, -2 or 0 return true.
    return address != -1;
  }

  @Override
  public String toString() {
    return super.toString() + "{ address: " + address + " }";
  }
}
