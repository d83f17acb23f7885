/*
 * Immutable result record holding a ResultCode, a value string and the expression it came from,
 * each rejected if null, with equals, hashCode and toString built from all three fields.
 */
package app.calculator;

public final class CalcResult extends Expression {

    public final ResultCode type;

    public final String value;

    public final String expression;

    public CalcResult(ResultCode type, String value, String expression) {
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (value == null) {
            throw new NullPointerException("Null value");
        }
        this.value = value;
        if (expression == null) {
            throw new NullPointerException("Null expression");
        }
        this.expression = expression;
    }

    /**
     * An Expression argument is compared as a CalcResult on all three fields; anything else is
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Expression) {
            CalcResult other = (CalcResult) o;
            return type.equals(other.type) && value.equals(other.value) && expression.equals(other.expression);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the three field hashes in order with xor and multiplication, so objects that are
        // equal under equals hash alike.
        return ((type.hashCode() ^ 0xf4243) * 1000003 ^ value.hashCode()) * 1000003 ^ expression.hashCode();
    }

    @Override
    public String toString() {
        return "Result{type=" + type + ", value=" + value + ", expression=" + expression + "}";
    }
}
