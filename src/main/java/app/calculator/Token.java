/*
 * Immutable pair of a TokenType and a value object, both required non-null, compared and hashed by
 * both fields.
 */
package app.calculator;

public final class Token {

    public final TokenType type;

    public final Object value;

    public Token(TokenType type, Object value) {
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (value == null) {
            throw new NullPointerException("Null value");
        }
        this.value = value;
    }

    /**
     * Two tokens are equal when type and value are each equal under their own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Token) {
            Token other = (Token) o;
            return type.equals(other.type) && value.equals(other.value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with xor and multiplication, matching equals.
        return (type.hashCode() ^ 0xf4243) * 1000003 ^ value.hashCode();
    }

    @Override
    public String toString() {
        return "Token{type=" + type + ", value=" + value + "}";
    }
}
