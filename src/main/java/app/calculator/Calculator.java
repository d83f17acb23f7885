/*
 * Evaluates a postfix token queue with a value stack: operand tokens are pushed, and each operator
 * token pops its operands, combines them through applyOperator or applyUnarySign, and pushes the
 * result. There are two kinds of operand: VALUE tokens hold Double numbers and TIME_UNIT tokens
 * hold Long amounts. The static arithmetic methods decide, per operator, which pairings of kinds
 * are allowed and what kind the result has. Rejected pairings raise IllegalArgumentException, a
 * zero divisor raises ArithmeticException, and the value on top of the stack at the end is
 * returned.
 */
package app.calculator;

import android.util.Log;

import java.util.LinkedList;
import java.util.Stack;

public class Calculator {

    /**
     * Operand stack for evaluate, held on the instance rather than per call, so successive
     * evaluate calls on one Calculator share it.
     */
    public final Stack<Token>  valueStack = new Stack<>();

    /**
     * Adds two operands of the same kind: two VALUEs give a VALUE sum of their Doubles, and two
     * TIME_UNITs give a TIME_UNIT sum of their Longs. Mixing kinds, or passing any other token
     * type, throws IllegalArgumentException whose message names the rejected combination or token.
     */
    public static Token add(Token op1, Token op2) {
        Number result ;

        if (op1.type == TokenType.VALUE) {
            switch (op2.type) {
                case VALUE:
                    // VALUE payloads must be Double; a payload of another boxed type fails this
                    // cast with ClassCastException rather than being converted.
                    final double oop1 = Double.class.cast(op1.value);
                    final double oop2 = Double.class.cast(op2.value);
                    result = oop1 + oop2;
                    return new 	Token(TokenType.VALUE, result);
                case TIME_UNIT:
                    throw new IllegalArgumentException("V+T");
                default:
                    throw new IllegalArgumentException("+" + op2.value);
            }
        } else if (op1.type == TokenType.TIME_UNIT) {
            switch (op2.type) {
                case VALUE:
                    throw new IllegalArgumentException("T+V");
                case TIME_UNIT:
                    final long loop1 = Long.class.cast(op1.value);
                    final long loop2 = Long.class.cast(op2.value);
                    // Long addition, e.g. 90 + 45 gives 135; a sum beyond the long range wraps
                    // around, as Java long arithmetic does.
                    result = loop1 + loop2;
                    return new 	Token(TokenType.TIME_UNIT, result);
                default:
                    throw new IllegalArgumentException("+" + op2.value);
            }
        } else {
            throw new IllegalArgumentException(op1.value.toString());
        }
    }

    /**
     * Same kind rules as add, with op1 as the left side: 5.0 and 8.0 give -3.0, and TIME_UNIT
     * minus TIME_UNIT uses long arithmetic.
     */
    public static Token subtract (Token op1, Token op2) {
        Number result;

        if (op1.type == TokenType.VALUE) {
            switch (op2.type) {
                case VALUE:
                    final double oop1 = Double.class.cast(op1.value);
                    final double oop2 = Double.class.cast(op2.value);
                    result = oop1 - oop2;
                    return new	Token(TokenType.VALUE, result);
                case TIME_UNIT:
                    throw new IllegalArgumentException("V-T");
                default:
                    throw new IllegalArgumentException("-" + op2.value);
            }
        } else if (op1.type == TokenType.TIME_UNIT) {
            switch (op2.type) {
                case VALUE:
                    throw new IllegalArgumentException("T-V");
                case TIME_UNIT:
                    final long loop1 = Long.class.cast(op1.value);
                    final long loop2 = Long.class.cast(op2.value);
                    result = loop1 - loop2;
                    return new	Token(TokenType.TIME_UNIT, result);
                default:
                    throw new IllegalArgumentException("-" + op2.value);
            }
        } else {
            throw new IllegalArgumentException(op1.value.toString());
        }
    }

    /**
     * Rewrites a unary sign as 0 +/- op. The zero is a Long, so for a VALUE operand the Double
     * cast in add/subtract would throw ClassCastException; a VALUE operand gets a Double zero.
     */
    public static Token applyUnarySign(Token op, TokenType unarySign) {
        switch (unarySign) {
            case PLUS:
                Log.d("StackMachine", "performing addition");
                if (op.type == TokenType.VALUE) return add(new Token(op.type, 0.0), op);
                return add(new Token(op.type, 0L), op);
            case MINUS:
                Log.d("StackMachine", "performing subtraction");
                if (op.type == TokenType.VALUE) return subtract(new Token(op.type, 0.0), op);
                return subtract(new Token(op.type, 0L), op);
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Applies a binary operator with op1 on the left. PLUS and MINUS defer to add and subtract,
     * while MUL and DIV have their own kind tables here. Any other operator type reaches the
     * default branch and throws IllegalStateException, which evaluate converts.
     */
    public static Token applyOperator(Token op1, Token op2, TokenType operator) {
        Number 	result;
        double 	dop1, dop2;
        long lop1, lop2;

        switch (operator) {
            case PLUS:
                Log.d("StackMachine", "performing addition");
                return add(op1, op2);
            case MINUS:
                Log.d("StackMachine", "performing subtraction");
                return subtract(op1, op2);
            case MUL:
                Log.d("StackMachine", "performing multiplication");
                // Scales a time amount by a plain number in either order but rejects time times
                // time; every MUL branch returns or throws, so control never falls into DIV.
                if (op1.type == TokenType.VALUE) {
                    switch (op2.type) {
                        case VALUE:
                            dop1 = Double.class.cast(op1.value);
                            dop2 = Double.class.cast(op2.value);
                            result = dop1 * dop2;
                            return new	Token(TokenType.VALUE, result);
                        case TIME_UNIT:
                            dop1 = Double.class.cast(op1.value);
                            lop2 = Long.class.cast(op2.value);
                            // Number times time stays a time amount rounded to the nearest long:
                            // 1.5 * 90 is 135.0, giving 135, and 0.5 * 3 is 1.5, rounding to 2.
                            result = Math.round(dop1 * lop2);
                            return new	Token(TokenType.TIME_UNIT, result);
                        default:
                            throw new IllegalArgumentException("*" + op2.value.toString());
                    }
                } else if (op1.type == TokenType.TIME_UNIT) {
                    switch (op2.type) {
                        case VALUE:
                            lop1 = Long.class.cast(op1.value);
                            dop2 = Double.class.cast(op2.value);
                            result = Math.round(lop1 * dop2);
                            return new	Token(TokenType.TIME_UNIT, result);
                        case TIME_UNIT:
                            throw new IllegalArgumentException("T*T");
                        default:
                            throw new IllegalArgumentException("*" + op2.value.toString());
                    }
                } else {
                    throw new IllegalArgumentException(op1.value.toString());
                }
            case DIV:
                Log.d("StackMachine", "performing division");
                if (op1.type == TokenType.VALUE) {
                    switch (op2.type) {
                        case VALUE:
                            dop1 = Double.class.cast(op1.value);
                            dop2 = Double.class.cast(op2.value);
                            // The test also matches -0.0, since -0.0 == 0 is true, so a zero
                            // divisor of either sign is rejected.
                            if (dop2 == 0) throw new ArithmeticException("/0");
                            result = dop1 / dop2;
                            return new	Token(TokenType.VALUE, result);
                        case TIME_UNIT:
                            throw new IllegalArgumentException("V/T");
                        default:
                            throw new IllegalArgumentException("/" + op2.value.toString());
                    }
                } else if (op1.type == TokenType.TIME_UNIT) {
                    switch (op2.type) {
                        case VALUE:
                            lop1 = Long.class.cast(op1.value);
                            dop2 = Double.class.cast(op2.value);
                            if (dop2 == 0) throw new ArithmeticException("/0");
                            // Time divided by a number keeps the time kind, rounded: 100 / 3.0 is
                            // 33.33, giving 33.
                            result = Math.round(lop1 / dop2);
                            return new	Token(TokenType.TIME_UNIT, result);
                        case TIME_UNIT:
                            lop1 = Long.class.cast(op1.value);
                            lop2 = Long.class.cast(op2.value);
                            if (lop2 == 0) throw new ArithmeticException("/0");
                            // Time over time cancels the unit and yields a plain VALUE; widening
                            // to double makes 90 / 60 give 1.5 rather than the integer 1.
                            result = (double) lop1 / (double) lop2;
                            return new	Token(TokenType.VALUE, result);
                        default:
                            throw new IllegalArgumentException("/" + op2.value.toString());
                    }
                } else {
                    throw new IllegalArgumentException(op1.value.toString());
                }
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Consumes the queue from its head, leaving it empty. For [2.0, 3.0, MUL, 1.0, PLUS], 2 and 3
     * are pushed, MUL pops 3 as right and 2 as left to give 6.0, 1 is pushed, and PLUS gives 7.0,
     * which is returned. An empty queue with an empty stack ends in EmptyStackException at the
     * final pop.
     */
    public Token evaluate(LinkedList<Token> tokenQueue) {

        Log.d("StackMachine", "--------------");
        Log.d("StackMachine", "============");
        for (Token tok : tokenQueue) {
            Log.d("StackMachine", "token " + tok.value);
        }
        Log.d("StackMachine", "============");

        while(!tokenQueue.isEmpty()) {

            Log.d("StackMachine", "\n      ");

            //get the value
            Token   nextTok	=  tokenQueue.pop();
            TokenType type = nextTok.type;

            Log.d("StackMachine", " value " + nextTok.value);
            Log.d("StackMachine", "type " + type);

            switch (type) {
                case VALUE:
                case TIME_UNIT:

                    //is the token a value, just push the token to the stack.
                    valueStack.push(nextTok);
                    Log.d("StackMachine", "stack push");

                    break;

                // Every non-operand token is treated as an operator. The right operand is popped
                // first because it sits on top. If nothing lies beneath it, the operator is
                // applied as a unary sign; otherwise the next element is the left operand. An
                // operator with no operands at all throws EmptyStackException from the first pop,
                // which the catch below does not handle.
                default:

                    //last option is an operator
                    //get two operands and apply the operator to them.

                    try {

                        //get the right side
                        Token   right   =   valueStack.pop();
                        Log.d("StackMachine", "right token -> " + right);
                        Token	result;

                        //is unary or binary expression
                        if (valueStack.elements().hasMoreElements()) {

                            //binary
                            //get the left side
                            Token left = valueStack.pop();
                            Log.d("StackMachine", "left token -> " + left);

                            //parse two sides
                            result = applyOperator(left, right, type);

                            //push the result back to the stack
                            valueStack.push(result);

                        } else {

                            // Unary case, e.g. [5.0, MINUS] gives 0.0 - 5.0 = -5.0; operators
                            // other than PLUS and MINUS throw IllegalStateException.
                            result = applyUnarySign(right, type);

                            //push the result back to the stack
                            valueStack.push(result);

                        }

                        Log.d("StackMachine", "stack push result: " + result);

                    } catch (IllegalStateException ise) {
                        // Only IllegalStateException, raised for an operator type the arithmetic
                        // cannot apply, is rewrapped with the token's text as message;
                        // ArithmeticException and IllegalArgumentException pass through unchanged.
                        throw new IllegalArgumentException(nextTok.value.toString(), ise);
                    }

            }

        }

        Log.d("StackMachine", "--------------");
        // A well-formed postfix queue leaves its single result on top here.
        return valueStack.pop();
    }

}
