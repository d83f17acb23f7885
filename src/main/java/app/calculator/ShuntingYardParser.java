/*
 * Performs the precedence steps of a shunting-yard conversion: output collects tokens in postfix
 * order, and operators holds pending operators. Each pushed token keeps the input text as its
 * value.
 */
package app.calculator;

import android.util.Log;

import java.util.LinkedList;
import java.util.Stack;

public class ShuntingYardParser {

    public final LinkedList<Token>   output    = new LinkedList<>();
    public final Stack<Token>        operators = new Stack<>();

    public final void pushMulOrDiv(String input, TokenType tokenType) {
        if (tokenType != TokenType.MUL &&
                tokenType != TokenType.DIV) {
            throw new IllegalStateException();
        }

        // Stacked MUL and DIV leave first, keeping left associativity: for 8 / 2 * 3, DIV moves to
        // output before MUL is pushed.
        while(!operators.isEmpty()) {
            final TokenType peekType = operators.peek().type;
            if (peekType == TokenType.MUL ||
                    peekType == TokenType.DIV) {
                output.add(operators.pop());
            } else {
                break;
            }
        }

        operators.push(new Token(tokenType, input));
    }

    public final void pushPlusOrMinus(String input, TokenType tokenType) {
        if (tokenType != TokenType.PLUS &&
                tokenType != TokenType.MINUS) {
            throw new IllegalStateException();
        }

        Log.d("StackMachine", "0000000000000");
        for (Token tok : operators) {
            Log.d("StackMachine", "" + tok.type + tok.value);
        }

        Log.d("StackMachine", "0000000000000");

        // PLUS and MINUS rank lowest, so every operator above the nearest BRACKET_OPEN leaves, but
        // the bracket stays.
        while (!operators.isEmpty() &&
                operators.peek().type != TokenType.BRACKET_OPEN) {
            output.add(operators.pop());
        }
        operators.push(new Token(tokenType, input));
    }

}
