/*
 * Copies a file to a target path while running it through an AES cipher in CFB mode without
 * padding, so the output is exactly as long as the input. The public encrypt and decrypt methods
 * only pick the cipher mode and share one worker. The worker reads the source in 1024-byte chunks,
 * transforms each chunk, and writes it straight to the target. It reports every failure, from a
 * bad passphrase to an I/O error, as false instead of throwing.
 */
package com.velveza.tool;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtility {

    public boolean encrypt(String sourcePath, String encryptPath, String passPhrase) {
        return handleAES(Cipher.ENCRYPT_MODE, sourcePath, encryptPath, passPhrase);
    }

    public boolean decrypt(String sourcePath, String encryptPath, String passPhrase) {
        return handleAES(Cipher.DECRYPT_MODE, sourcePath, encryptPath, passPhrase);
    }

    // modeCipher is Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE; the source file is transformed into the target path
    private boolean handleAES(int modeCipher, String sourcePath, String encryptPath, String passPhrase) {
        // Any other Cipher mode constant, such as wrap or unwrap, is refused before any file is
        // opened.
        if (!(modeCipher == Cipher.ENCRYPT_MODE || modeCipher == Cipher.DECRYPT_MODE)) return false;

        // The passphrase length must be a multiple of 8. AES itself only accepts 16, 24 or 32 key
        // bytes, so a length of 8 passes this check, then fails at cipher.init and ends in the
        // catch.
        int blockSize = passPhrase.length();
        if (blockSize % 8 != 0) return false;

        FileChannel readChannel = null;
        FileChannel writeChannel = null;

        try {
            Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
            int bufferLength = 1024;
            File sourceFile = new File(sourcePath);
            File encryptFile = new File(encryptPath);

            readChannel = new RandomAccessFile(sourceFile, "r").getChannel();
            writeChannel = new RandomAccessFile(encryptFile, "rw").getChannel();
            // Truncating first removes any tail left by an older, longer target file, since the
            // output is written from the start of the channel.
            writeChannel.truncate(0);

            // The raw passphrase bytes become the key, and the IV is all zeros. Both sides must
            // use the same passphrase.
            cipher.init(modeCipher, new SecretKeySpec(passPhrase.getBytes(), "AES"), new IvParameterSpec(new byte[cipher.getBlockSize()]));
            ByteBuffer buf = ByteBuffer.allocate(bufferLength);

            while (readChannel.read(buf) != -1) {
                buf.flip();
                byte[] bytes = new byte[buf.remaining()];
                buf.get(bytes, 0, bytes.length);
                // doFinal resets the cipher to its initial IV after each chunk. Decryption
                // therefore only inverts encryption when it splits the data at the same chunk
                // offsets.
                byte[] newByte = cipher.doFinal(bytes);
                writeChannel.write(ByteBuffer.wrap(newByte));
                buf.clear();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (readChannel != null) readChannel.close();
                if (writeChannel != null) writeChannel.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Only reached when the loop finished without an exception; close errors are printed but
        // do not change the result.
        return true;
    }


}
