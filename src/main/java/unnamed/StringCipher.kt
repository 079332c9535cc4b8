package unnamed

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException

/**
 * Encrypts and decrypts strings.
 */
interface StringCipher {
    /**
     * Encrypts the given plain text.
     */
    fun encrypt(plainText: String): String

    /**
     * Decrypts the given cipher text.
     */
    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    fun decrypt(cipherText: String): String
}
