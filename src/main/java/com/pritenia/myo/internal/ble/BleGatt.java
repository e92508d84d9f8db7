package com.pritenia.myo.internal.ble;

import java.util.UUID;

/**
 * Interface definition for communicating with the Myo through public bluetooth GATT calls.
 */
public interface BleGatt {
    /**
     * Provide a callback object for the BleGatt to interact with.
     */
    void setBleGattCallback(BleGattCallback callback);

    /**
     * Initiate communication with a Myo peripheral.
     *
     * @param address         A bluetooth address.
     *
     */
    void discoverServices(String address);

    /**
     * Initiate a read request for a particular characteristic located on the Myo.
     *
     * @param address   A bluetooth address.
     * @param service         The UUID of the BluetoothGattService on which the characteristic resides.
     * @param characteristic  The UUID of the BluetoothGattCharacteristic that may contain the value of interest.
     */
    void readCharacteristic(String address, UUID service, UUID characteristic);


    /**
     * Write a property to a particular characteristic located on the Myo.
     *
     * @param address         A bluetooth address.
     * @param service         The UUID of the BluetoothGattService on which the characteristic resides.
     * @param characteristic  The UUID of the BluetoothGattCharacteristic that may contain the value of interest.
     * @param property          A byte array consisting of the property that needs to be written to the Myo.
     */
    void writeCharacteristic(String address, UUID service, UUID characteristic, byte[] property);

    /**
     * Register for notification of a particular characteristic that is on the Myo.
     *
     * @param address         A bluetooth address.
     * @param service         The UUID of the BluetoothGattService on which the characteristic resides.
     * @param characteristic  The UUID of the BluetoothGattCharacteristic that may contain the value of interest.
     * @param enable          true, if the stated characteristic should be enabled for notifications, false otherwise.
     * @param indicate        true, if the stated characteristic should be enabled for indication, false otherwise.
     */
    void setCharacteristicNotification(String address, UUID service, UUID characteristic, boolean enable, boolean indicate);

    /**
     * Read RSSI for the given Myo.
     *
     * @param address         A bluetooth address.
     */
    void readRemoteRssi(String address);
}
