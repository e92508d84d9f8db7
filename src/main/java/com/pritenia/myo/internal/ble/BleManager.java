package com.pritenia.myo.internal.ble;

import java.util.UUID;

/**
 * Interface for scanning for and connecting to Myos over bluetooth.
 */
public interface BleManager {

	/**
	 * Class to handle discovered peripherals.
	 */
	public interface BleScanCallback {
		/**
		 * Called when a Myo is discovered
		 *
		 * @param address is the address through which the Myo may be communicated.
		 * @param signalStrength the relative signal strength of the discovered device.
		 * @param scanResponse the service UUID reported by the discovered device.
		 */
		void onBleScan(Address address, int signalStrength, UUID scanResponse);
	}

	/**
	 * Check for support of Bluetooth on the device.
	 */
	boolean isBluetoothSupported();

	/**
	 * Obtain an instance of the public BLE GATT calls for communicating directly with the Myo.
	 */
	BleGatt getBleGatt();

	/**
	 * Initiate a scan for Myos.
	 *
	 * @param bleScanCallback  A BleScanCallback for handling discovered peripherals.
	 * @return  true, if the scan was successfully started.
	 */
	boolean startBleScan(BleScanCallback bleScanCallback);

	/**
	 * Stop scanning for Myos.
	 *
	 * @param bleScanCallback  A BleScanCallback for handling discovered peripherals.
	 */
	void stopBleScan(BleScanCallback bleScanCallback);

	/**
	 * Connect to the bluetooth device with the given address.
	 *
	 * @param address  A bluetooth address.
	 * @param autoConnect  Automatically connect to the device once it is in range.
	 *
	 * @return   true, if the connection attempt will be made.
	 */
	boolean connect(String address, boolean autoConnect);

	/**
	 * Disconnect from bluetooth device with the given address.
	 *
	 * @param address  A bluetooth address.
	 */
	void disconnect(String address);

	/**
	 * Dispose of resources allocated by the BLE implementation.
	 */
	void dispose();
}
