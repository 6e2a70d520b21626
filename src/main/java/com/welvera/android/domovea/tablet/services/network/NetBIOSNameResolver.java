package com.welvera.android.domovea.tablet.services.network;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.Random;

/**
 * Resolves a NetBIOS name to an IPv4 address by broadcasting one NBNS name query on the Wi-Fi
 * subnet and taking the sender of the first positive answer to that query.
 */
public class NetBIOSNameResolver
{
	
	private static final String TAG = NetBIOSNameResolver.class.getSimpleName();

	// CONSTANTS : see documentation
	private static final int HEADER_SIZE = 12; // 6 headers fields
	/**
	 * 1 length byte + 32 encoded name bytes + 1 scope byte + 2 type bytes + 2 class bytes = 38.
	 */
	private static final int QUERY_SECTION_SIZE = 38; // one query
	private static final int PACKET_MAX_SIZE = 512; // NBNS udp packet : maximum 576 but, in reality only 512
	private static final int NETBIOS_NAME_SIZE = 16; // standard size


	// DEFAULTS
	private static final int RETRY_COUNT = 3;
	private static final int NETBIOS_NBNS_PORT = 137;
	/**
	 * With 3 tries, a name that gets no answer blocks the caller for about 1.5 s.
	 */
	private static final int TIMEOUT_PER_TRY_MS = 500;
	
	// DEPENDANCIES
	private Context ctx;
	
	
	public NetBIOSNameResolver(final Context context){
		this.ctx = context;
	}
	
	
	/** 
	 * Attempt containing NetBIOS resolving.
	 * @param nameToResolve name to resolve. The name on the server ("joker" for example).
	 * @param listeningPort local port use for socket that is listening
	 * @return IPAdress found. Null otherwise.
	 * @throws NoLocalConnectedException 
	 */
	public InetAddress resolveNetBIOSName(final String nameToResolve, final int listeningPort) throws NoLocalConnectedException{
		// Checked before any socket is opened. Any later failure, including an invalid name, is
		// logged and returned as null rather than thrown.
		if (!ConnectionCapability.getCurrentConnectionCapability(this.ctx).hasLocalConnection()) {
			throw new NoLocalConnectedException();
		} else {
			InetAddress ret;
			try {
				ret = this.resolveNetBIOSName(RETRY_COUNT, TIMEOUT_PER_TRY_MS, nameToResolve, this.getBroadcastAddress(), listeningPort);
			} catch (Exception e) {
				Log.e(TAG, "Error during resolveNetBIOSName", e);
				ret = null;
			} 
			return ret;
		}
	}
		
	/**
	 * Internal function containing NetBIOS resolving.
	 * <p>Sample an query packet name:
	 * <code><pre>
		0000   01 02 01 00 00 01 00 00 00 00 00 00 20 43 4b 41 .... .... .CKA			Header and query section
		0010   41 41 41 41 41 41 41 41 41 41 41 41 41 41 41 41 AAAA AAAA AAAA			Header and query section
		0020   41 41 41 41 41 41 41 00 00 20 00 01             AAAA AAA. . ..			Header and query section
     * </pre></code>
     * </p>
	 * @param retriesCount number of retry 
	 * @param resolveTimeoutMs timeout for each try
	 * @param nameToResolve name to resolve
	 * @param broadcastAddress use as destination
	 * @param listeningPort local port use for socket that is listening
	 * @return IPAdress found. Null otherwise.
	 */
	private InetAddress resolveNetBIOSName(
			final int retriesCount
			, final int resolveTimeoutMs
			, final String nameToResolve
			, final InetAddress broadcastAddress
			, final int listeningPort) {
		if ((nameToResolve != null)&&(nameToResolve.length()!=0)) {
			// 15 characters plus the 0x00 pad make the 16-byte NetBIOS name; a longer name would
			// overflow the 38-byte query section buffer.
			if (nameToResolve.length()>15) {
				throw new IllegalArgumentException("nameToResolve length can't exeed 15 characters");
			}
		
			
			DatagramSocket udpSocket = null;
			InetAddress ret = null;
			
			byte[] packet = this.generateNameQueryRequest(nameToResolve);
			
			try{
				// Binds a fixed local port, so two resolves on the same port at once fail to bind;
				// NetworkServiceImpl serializes its calls on that port.
				udpSocket = new DatagramSocket(listeningPort);
				udpSocket.setBroadcast(true);
				udpSocket.setSoTimeout(resolveTimeoutMs);
				
				DatagramPacket request = new DatagramPacket(packet, packet.length, broadcastAddress, NETBIOS_NBNS_PORT);
				DatagramPacket dp = new DatagramPacket(new byte[PACKET_MAX_SIZE], PACKET_MAX_SIZE);
				
				boolean success = false;
				
				// Each try resends the identical request and waits up to resolveTimeoutMs; a
				// timeout or other IO error moves on to the next try.
				for (int i = 0; (i < retriesCount)&&(!success); i++) {
					try{
						udpSocket.send(request);
						// Datagrams that are not a positive answer to this query are skipped
						// until the try's time runs out; the sender of the first answer wins.
						long deadline = System.currentTimeMillis() + resolveTimeoutMs;
						long remaining = resolveTimeoutMs;
						while (!success && remaining > 0) {
							udpSocket.setSoTimeout((int) remaining);
							dp.setLength(PACKET_MAX_SIZE);
							udpSocket.receive(dp);
							success = this.isNameQueryResponse(packet, dp);
							remaining = deadline - System.currentTimeMillis();
						}
					}catch (IOException e) {
						Log.i(TAG, "", e);
						
					}
				}
				
				if (success) {
					// get ip address
					ret = dp.getAddress();
				}
				
			}catch (Exception e){
				Log.e(TAG, "Error during resolveNetBIOSName", e);
			} finally {
				if (udpSocket!=null) {
						try{
						udpSocket.close();
					}catch(Exception e){}
				}
			}
			
			return ret;
		} else {
			throw new IllegalArgumentException("nameToResolve can't be null or 0 length");
		}
	}
	
	
	private boolean isNameQueryResponse(final byte[] request, final DatagramPacket reply) {
		byte[] data = reply.getData();
		int off = reply.getOffset();
		// header plus the answer name (length byte, 32 encoded bytes, scope byte)
		if (reply.getLength() < HEADER_SIZE + 34) {
			return false;
		}
		if ((data[off] != request[0]) || (data[off + 1] != request[1])) {
			return false;
		}
		if (((data[off + 2] & 0x80) == 0) || ((data[off + 3] & 0x0F) != 0)) {
			return false;
		}
		for (int i = HEADER_SIZE; i < HEADER_SIZE + 34; i++) {
			if (data[off + i] != request[i]) {
				return false;
			}
		}
		return true;
	}
	
	private InetAddress getBroadcastAddress() throws IOException {
	    WifiManager wifi = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
	    DhcpInfo dhcp = wifi.getDhcpInfo();

	    int broadcast = (dhcp.ipAddress & dhcp.netmask) | ~dhcp.netmask;
	    byte[] quads = new byte[4];
	    for (int k = 0; k < 4; k++) {
	        quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);
	    }
	    return InetAddress.getByAddress(quads);
	}
	
	/** 
	 * Generate default header for NetBIOS request.
	 * This elements are filled :
	 * <ul>
	 * <li>Transaction ID</li>
	 * <li>Flags : broadcast</li>
	 * <li>Number of questions : actually only one</li>
	 * </ul>
	 * <p>NetBIOS name request header. Sample an header:
	 * <code><pre>
		0000   01 02 01 00 00 01 00 00 00 00 00 00 20         .... .... ....			Header and query section
     * </pre></code>
     * </p>
	 * @return The NetBIOS name query request header
	 */
	private byte[] generateNetBIOSNameRequestHeader() {
		ByteBuffer bb = ByteBuffer.allocate(HEADER_SIZE);

		// Only the low 16 bits survive the cast; replies are matched against the ID as read
		// back from the request packet.
		short transactionID = (short)((new Random().nextInt())%0xFFFF);
		bb.putShort(transactionID);			// 2 bytes : transaction ID
		bb.put((byte)1);					// 2 bytes : flags (0x0110 : broadcast)
		bb.put((byte)0x10);
		bb.put((byte)0);					// 2 bytes : number of questions
		bb.put((byte)1);
		bb.put((byte)0);					// 2 bytes : answers
		bb.put((byte)0);
		bb.put((byte)0);					// 2 bytes : authority resources
		bb.put((byte)0);
		bb.put((byte)0);					// 2 bytes : additional resources
		bb.put((byte)0);

		return bb.array();
	}
	
	/** 
	 * Generate default NEtBIOS Query section request for NetBIOS request.<br />
	 * This elements are filled :
	 * <ul>
	 * <li>Length of name : 0x20 always</li>
	 * <li>NetBIOS Name : Encoded form, see {@link #encodeNetBIOSName} for more informations</li>
	 * <li>Scope : 1 byte (0x00) </li>
	 * <li>Type of query : 2 bytes (0x0020)</li>
	 * <li>Class of Query : 2 bytes (0x00001)</li>
	 * </ul>
	 * <p>NetBIOS query request section. Sample an query section:
	 * <code><pre>
		0000   .... .... .... 20 43 4b 41 41 41 41 41 41 41  ...." .CKA AAAA AAA			Header and query section
		0010   41 41 41 41 41 41 41 41 41 41 41 41 41 41 41 AAAA AAAA AAAA AAA			Header and query section
		0020   00 00 00 20 00 01                             A.. . ..					Header and query section
     * </pre></code>
     * </p>
	 * @return The NetBIOS name query request section
	 */
	private byte[] generateNameQueryQueriesSection(final String name) {
		ByteBuffer bb = ByteBuffer.allocate(QUERY_SECTION_SIZE);
		
		// field 3 : NetBIOS name
		String encodedName = this.encodeNetBIOSName(name);
		
		bb.put((byte)0x20);			// 1 byte : Length of name
		try {
			bb.put(encodedName.getBytes("ASCII"));	// 32 bytes : name encoded 
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, "can't get byte from encoded name", e);
		}			
		bb.put((byte)0);			// 1 byte : Scope
		bb.put((byte)0);			// 2 bytes : Type of query
		bb.put((byte)0x20);
		bb.put((byte)0); 			//	2 bytes : Class of Query
		bb.put((byte)0x01);
		
		return bb.array();
	}
	
	/** 
	 * Generate default NetBIOS name query request.
	 * @return The request byte[] of the specified name.
	 */
	private byte[] generateNameQueryRequest(final String name) {
		// 12 + 38 = 50 bytes; both parts exactly fill this buffer, so array() returns the whole
		// packet.
		ByteBuffer bb = ByteBuffer.allocate(HEADER_SIZE + QUERY_SECTION_SIZE);
		
		// put header
		bb.put(this.generateNetBIOSNameRequestHeader());
		
		// put Query section
		bb.put(this.generateNameQueryQueriesSection(name));
				
		
		return bb.array();
	}
	
	
	/**
	 * Encode a NetBIOS name to be added in the field 3 of the query section. <br />
	 * - Pad to name length (15 + 1 for scope empty) :<br />
	 * <ul>
	 * <li>With space (0x20) up to 15 characters</li>
	 * <li>With NULL (0x00) for the last character</li>
	 * </ul>
	 * @param name the string containing the device name to encode.
	 * @return a string containing encoded data
	 * */
	private String encodeNetBIOSName(final String name) {
		
		StringBuilder encodedNameBuilder = new StringBuilder(NETBIOS_NAME_SIZE*2);
		
		// Uppercased, padded with spaces to 15, then a 16th 0x00 byte. Example: "joker" becomes
		// "JOKER", ten spaces, then 0x00.
		String paddedName = this.padTo(name.toUpperCase(Locale.ROOT), 15, (char)0x20);
		paddedName = this.padTo(paddedName, 16, (char)0x00);
		
		// Each byte splits into two nibbles, each added to 'A' (0x41): 'J' (0x4A) gives "EK", a
		// space gives "CA", 0x00 gives "AA". 16 bytes give 32 characters.
		for(int i=0; i<paddedName.length(); i++) {
			char h = (char) ((paddedName.charAt(i)&0xF0)>>4);
			char l = (char) (paddedName.charAt(i)&0x0F);

			h += 0x41;
			l += 0x41;
			
			encodedNameBuilder.append(h);
			encodedNameBuilder.append(l);
		}
		
		return encodedNameBuilder.toString();
	}
	
	/**
	 * Pad a string to a specified length with a character.
	 * @param str the string to pad
	 * @param strLen the string length desired
	 * @param paddingChar character which will be used fill padding characters 
	 */
	private String padTo(final String str, final int strLen, final Character paddingChar) {
		// Returns str unchanged when it is already at least strLen long; it never truncates.
		String ret = str;
		if (strLen > str.length()) {
			// pad the string according to specifications
			StringBuilder paddedNameBuilder = new StringBuilder(strLen);
			paddedNameBuilder.append(str);
			
			for (int i=0; i<(strLen-str.length()); i++) {
				paddedNameBuilder.append(paddingChar);
			}
			ret = paddedNameBuilder.toString();
		}
		return ret;
	}
	
}
