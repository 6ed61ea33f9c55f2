package app.core;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.Arrays;

/**
 * The built-in Ed25519 signature check (RFC 8032) that UpdateManager falls back to when the
 * system has no Ed25519 implementation. It is built with the 32-byte public key, and verify
 * throws SignatureException unless the 64-byte signature is valid for the message under that key.
 */
public final class SignatureVerifier {
    /** The field prime 2^255 - 19. */
    private static final BigInteger P = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));
    /** The order of the base point, 2^252 + 27742317777372353535851937790883648493. */
    private static final BigInteger L = BigInteger.ONE.shiftLeft(252)
            .add(new BigInteger("27742317777372353535851937790883648493"));
    /** The curve constant d = -121665 / 121666. */
    private static final BigInteger D = BigInteger.valueOf(-121665)
            .multiply(BigInteger.valueOf(121666).modInverse(P)).mod(P);
    private static final BigInteger TWO_D = D.shiftLeft(1).mod(P);
    /** The square root of -1, 2^((p - 1) / 4). */
    private static final BigInteger SQRT_M1 = BigInteger.valueOf(2)
            .modPow(P.subtract(BigInteger.ONE).shiftRight(2), P);
    /** The base point, whose y is 4/5 and whose x is even. */
    private static final BigInteger[] BASE = affine(
            new BigInteger("15112221349535400772501151409588531511454012693041857206046113283949847762202"),
            new BigInteger("46316835694926478169428394003475163141307993866256225615783033603165251855960"));
    private static final BigInteger[] IDENTITY = affine(BigInteger.ZERO, BigInteger.ONE);

    public final byte[] publicKey;

    public SignatureVerifier(byte[] publicKey) {
        this.publicKey = publicKey.clone();
    }

    /**
     * Accepts the signature only when [S]B - [k]A encodes to the signature's R, where S is the
     * second half of the signature, A the public key and k = SHA-512(R || A || message) mod L.
     * A key or signature of the wrong length, a key that is not a curve point and an S not below
     * L are all rejected.
     */
    public void verify(byte[] signature, byte[] message) throws SignatureException {
        if (signature.length != 64 || publicKey.length != 32) {
            throw new SignatureException("Ed25519 key or signature has the wrong length");
        }
        BigInteger[] a = decodePoint(publicKey);
        if (a == null) {
            throw new SignatureException("Ed25519 public key is not a curve point");
        }
        byte[] encodedR = Arrays.copyOfRange(signature, 0, 32);
        BigInteger s = littleEndian(Arrays.copyOfRange(signature, 32, 64));
        if (s.compareTo(L) >= 0) {
            throw new SignatureException("Ed25519 signature scalar is out of range");
        }
        MessageDigest sha512;
        try {
            sha512 = MessageDigest.getInstance("SHA-512");
        } catch (NoSuchAlgorithmException e) {
            throw new SignatureException(e);
        }
        sha512.update(encodedR);
        sha512.update(publicKey);
        sha512.update(message);
        BigInteger k = littleEndian(sha512.digest()).mod(L);
        BigInteger[] negatedA = {P.subtract(a[0]).mod(P), a[1], a[2], P.subtract(a[3]).mod(P)};
        BigInteger[] check = add(multiply(BASE, s), multiply(negatedA, k));
        if (!Arrays.equals(encodePoint(check), encodedR)) {
            throw new SignatureException("Ed25519 signature does not match");
        }
    }

    /** Extended coordinates (X, Y, Z, T) of the affine point (x, y). */
    private static BigInteger[] affine(BigInteger x, BigInteger y) {
        return new BigInteger[] {x, y, BigInteger.ONE, x.multiply(y).mod(P)};
    }

    /** Point addition on the twisted Edwards curve with a = -1 (RFC 8032, 5.1.4); it also doubles. */
    private static BigInteger[] add(BigInteger[] p1, BigInteger[] p2) {
        BigInteger a = p1[1].subtract(p1[0]).multiply(p2[1].subtract(p2[0])).mod(P);
        BigInteger b = p1[1].add(p1[0]).multiply(p2[1].add(p2[0])).mod(P);
        BigInteger c = p1[3].multiply(TWO_D).multiply(p2[3]).mod(P);
        BigInteger d = p1[2].shiftLeft(1).multiply(p2[2]).mod(P);
        BigInteger e = b.subtract(a);
        BigInteger f = d.subtract(c);
        BigInteger g = d.add(c);
        BigInteger h = b.add(a);
        return new BigInteger[] {
            e.multiply(f).mod(P), g.multiply(h).mod(P), f.multiply(g).mod(P), e.multiply(h).mod(P)
        };
    }

    /** [scalar]point by double-and-add from the highest bit down. */
    private static BigInteger[] multiply(BigInteger[] point, BigInteger scalar) {
        BigInteger[] result = IDENTITY;
        for (int bit = scalar.bitLength() - 1; bit >= 0; bit--) {
            result = add(result, result);
            if (scalar.testBit(bit)) {
                result = add(result, point);
            }
        }
        return result;
    }

    /** The 32-byte encoding: y little-endian, with the low bit of x in the top bit. */
    private static byte[] encodePoint(BigInteger[] point) {
        BigInteger zInverse = point[2].modInverse(P);
        BigInteger x = point[0].multiply(zInverse).mod(P);
        BigInteger y = point[1].multiply(zInverse).mod(P);
        byte[] bigEndian = y.toByteArray();
        byte[] encoded = new byte[32];
        for (int i = 0; i < 32 && i < bigEndian.length; i++) {
            encoded[i] = bigEndian[bigEndian.length - 1 - i];
        }
        if (x.testBit(0)) {
            encoded[31] |= (byte) 0x80;
        }
        return encoded;
    }

    /** Decodes a 32-byte point encoding (RFC 8032, 5.1.3); null when it is not on the curve. */
    private static BigInteger[] decodePoint(byte[] encoded) {
        boolean xOdd = (encoded[31] & 0x80) != 0;
        byte[] yBytes = encoded.clone();
        yBytes[31] &= 0x7f;
        BigInteger y = littleEndian(yBytes);
        if (y.compareTo(P) >= 0) {
            return null;
        }
        BigInteger ySquared = y.multiply(y).mod(P);
        BigInteger u = ySquared.subtract(BigInteger.ONE).mod(P);
        BigInteger v = D.multiply(ySquared).add(BigInteger.ONE).mod(P);
        BigInteger xSquared = u.multiply(v.modInverse(P)).mod(P);
        if (xSquared.signum() == 0) {
            return xOdd ? null : affine(BigInteger.ZERO, y);
        }
        BigInteger x = xSquared.modPow(P.add(BigInteger.valueOf(3)).shiftRight(3), P);
        if (!x.multiply(x).mod(P).equals(xSquared)) {
            x = x.multiply(SQRT_M1).mod(P);
        }
        if (!x.multiply(x).mod(P).equals(xSquared)) {
            return null;
        }
        if (x.testBit(0) != xOdd) {
            x = P.subtract(x);
        }
        return affine(x, y);
    }

    private static BigInteger littleEndian(byte[] bytes) {
        byte[] bigEndian = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            bigEndian[i] = bytes[bytes.length - 1 - i];
        }
        return new BigInteger(1, bigEndian);
    }
}
