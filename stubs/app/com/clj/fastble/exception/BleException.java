// Stand-in for the FastBle library's BleException: why a BLE operation failed.
package com.clj.fastble.exception;

public class BleException {
    private final String mDescription;

    public BleException(String description) {
        mDescription = description;
    }

    @Override
    public String toString() {
        return "BleException{" + mDescription + "}";
    }
}
