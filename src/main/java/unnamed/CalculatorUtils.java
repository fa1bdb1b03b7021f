/*
 * Turns calculator text into a double by recursive descent, and turns the result back into display
 * text. isEvaluable and evaluate each build a fresh Parser, so no parse state outlives a call; the
 * only shared state is the static errorMessage, which resetState clears. normalize trims a
 * half-typed expression so it can be evaluated, and isInvalid checks a formatted result.
 * Precedence, from lowest to highest, is sum, product, power, prefix unary, postfix, then primary.
 */
package unnamed;

import android.content.Context;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Evaluates the calculator dialog's expressions: numbers, + - × ÷ (and * /), ^, parentheses,
 * unary minus, postfix % (per cent) and ! (factorial), prefix √ and ∛, and the functions
 * sin, cos, tan, log (base 10) and ln written as "name(". Results are formatted with grouping
 * commas; commas in the input are ignored.
 */
public final class CalculatorUtils {

    /** Message shown by the equals key when the expression cannot be evaluated. */
    public static String errorMessage = "";

    /**
     * The constructor is private so the class is used only through its static methods.
     */
    private CalculatorUtils() {
    }

    public static boolean isDigitChar(char ch) {
        return ch >= '0' && ch <= '9';
    }

    /** Whether the whole expression parses and evaluates to a finite number. */
    public static boolean isEvaluable(String expression) {
        if (expression == null || expression.trim().isEmpty()) {
            return false;
        }
        try {
            double value = new Parser(expression).parse();
            // Division by zero gives infinity and a root of a negative gives NaN instead of
            // throwing, so both are checked here. For example, "1÷0" parses but is not evaluable.
            return !Double.isNaN(value) && !Double.isInfinite(value);
        } catch (RuntimeException e) {
            // Parse errors arrive as IllegalArgumentException and bad numbers such as "1.2.3" as
            // NumberFormatException; both are RuntimeException.
            return false;
        }
    }

    /**
     * The value of the expression as display text, or "" when it cannot be evaluated (then
     * errorMessage is left for the equals key).
     */
    public static String evaluate(String expression, Context context) {
        try {
            double value = new Parser(expression).parse();
            if (Double.isNaN(value) || Double.isInfinite(value)) {
                return "";
            }
            return format(value);
        } catch (RuntimeException e) {
            // A null expression also ends here, through the NullPointerException that the Parser
            // constructor throws.
            return "";
        }
    }

    /**
     * Makes a half-typed expression evaluable: trailing operators, a trailing '(' or '.' are
     * dropped and open parentheses are closed. Example: "2×(3+" becomes "2×(3)".
     */
    public static String normalize(String expression) {
        if (expression == null) {
            return "";
        }
        // Grouping commas from a formatted result are removed first, so the trailing-character
        // checks see the real last character.
        String s = expression.replace(",", "").trim();
        while (!s.isEmpty()) {
            char last = s.charAt(s.length() - 1);
            if (last == '+' || last == '-' || last == '×' || last == '÷' || last == '*' || last == '/'
                    || last == '^' || last == '√' || last == '∛' || last == '.' || last == '(') {
                // Each pass drops one dangling character and the loop runs again, so "5×-" loses
                // both operators and becomes "5".
                s = s.substring(0, s.length() - 1);
                // a trailing function name such as "log" goes with its '('
                while (last == '(' && !s.isEmpty() && Character.isLowerCase(s.charAt(s.length() - 1))) {
                    // Example: "5+log(" drops '(' and then "log", which leaves "5+"; the next pass
                    // drops the '+', giving "5".
                    s = s.substring(0, s.length() - 1);
                }
            } else {
                break;
            }
        }
        // This is the net count of unclosed '('. Extra ')' characters make it negative, and then
        // no ')' is appended.
        int open = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == '(') {
                open++;
            } else if (s.charAt(i) == ')') {
                open--;
            }
        }
        StringBuilder builder = new StringBuilder(s);
        // Example: "((2" has open 2 and becomes "((2))".
        for (int i = 0; i < open; i++) {
            builder.append(')');
        }
        return builder.toString();
    }

    /** Whether a result text is not a number (empty, an error message, NaN or infinity). */
    public static boolean isInvalid(String resultText) {
        if (resultText == null) {
            return true;
        }
        // Commas are stripped, so a formatted result such as "1,234.5" parses as 1234.5 and counts
        // as valid.
        String s = resultText.replace(",", "").trim();
        if (s.isEmpty()) {
            return true;
        }
        try {
            double value = Double.parseDouble(s);
            // Double.parseDouble also accepts "NaN" and "Infinity", and this line rejects them.
            return Double.isNaN(value) || Double.isInfinite(value);
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /** Forgets the last error message. */
    public static void resetState() {
        errorMessage = "";
    }

    private static String format(double value) {
        // Rounding to 12 significant digits hides binary noise: sin(30) evaluates to
        // 0.49999999999999994, which rounds to 0.5.
        BigDecimal rounded = new BigDecimal(value).round(new MathContext(12));
        // US symbols keep '.' as the decimal point and ',' for grouping whatever the device
        // locale. Up to 10 fraction digits are shown, so 1234567.5 shows as "1,234,567.5".
        DecimalFormat format = new DecimalFormat("#,##0.##########", DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(rounded);
    }

    /** Recursive-descent parser; each method reads one precedence level. */
    private static final class Parser {
        private final String input;
        private int pos = 0;

        Parser(String expression) {
            // Commas and spaces are dropped here, so "1,000 + 2" is read as 1000+2.
            this.input = expression.replace(",", "").replace(" ", "");
        }

        double parse() {
            double value = parseSum();
            // Anything left over after the top-level sum is an error, such as the unmatched ')' in
            // "2)".
            if (pos != input.length()) {
                throw new IllegalArgumentException("Unexpected '" + input.charAt(pos) + "'");
            }
            return value;
        }

        private boolean eat(char ch) {
            if (pos < input.length() && input.charAt(pos) == ch) {
                pos++;
                return true;
            }
            return false;
        }

        /**
         * Subtraction is left-associative: "10-3-2" is (10-3)-2 = 5.
         */
        private double parseSum() {
            double value = parseProduct();
            while (true) {
                if (eat('+')) {
                    value += parseProduct();
                } else if (eat('-')) {
                    value -= parseProduct();
                } else {
                    return value;
                }
            }
        }

        /**
         * The same loop one level up makes × and ÷ bind tighter than + and -, so "2+3×4" is 14.
         */
        private double parseProduct() {
            double value = parsePower();
            while (true) {
                if (eat('×') || eat('*')) {
                    value *= parsePower();
                } else if (eat('÷') || eat('/')) {
                    value /= parsePower();
                } else {
                    return value;
                }
            }
        }

        private double parsePower() {
            double base = parseUnary();
            if (eat('^')) {
                // Recursing into parsePower for the exponent makes ^ right-associative: "2^3^2" is
                // 2^9 = 512.
                return Math.pow(base, parsePower());
            }
            return base;
        }

        private double parseUnary() {
            // Prefix signs and roots sit below ^, so the minus belongs to the base: "-2^2" is
            // (-2)^2 = 4.
            if (eat('-')) {
                return -parseUnary();
            }
            if (eat('+')) {
                return parseUnary();
            }
            if (eat('√')) {
                return Math.sqrt(parseUnary());
            }
            if (eat('∛')) {
                return Math.cbrt(parseUnary());
            }
            // Postfix operators apply to the primary just read, before any ^ is handled: "2^3!" is
            // 2^6 = 64.
            return parsePostfix(parsePrimary());
        }

        private double parsePostfix(double value) {
            while (true) {
                if (eat('%')) {
                    // Per cent only divides by 100, so "200+10%" is 200.1.
                    value = value / 100d;
                } else if (eat('!')) {
                    value = factorial(value);
                } else {
                    return value;
                }
            }
        }

        private double parsePrimary() {
            if (eat('(')) {
                double value = parseSum();
                if (!eat(')')) {
                    throw new IllegalArgumentException("Missing ')'");
                }
                return value;
            }
            int start = pos;
            // A run of lowercase letters is a function name. It must be followed by '(', and its
            // argument is a full sum.
            if (pos < input.length() && Character.isLowerCase(input.charAt(pos))) {
                while (pos < input.length() && Character.isLowerCase(input.charAt(pos))) {
                    pos++;
                }
                String name = input.substring(start, pos);
                if (!eat('(')) {
                    throw new IllegalArgumentException("Missing '(' after " + name);
                }
                double argument = parseSum();
                if (!eat(')')) {
                    throw new IllegalArgumentException("Missing ')'");
                }
                switch (name) {
                    case "sin":
                        // Trigonometric arguments are taken in degrees, so "cos(60)" is about 0.5.
                        return Math.sin(Math.toRadians(argument));
                    case "cos":
                        return Math.cos(Math.toRadians(argument));
                    case "tan":
                        return Math.tan(Math.toRadians(argument));
                    case "log":
                        return Math.log10(argument);
                    case "ln":
                        return Math.log(argument);
                    default:
                        // Any name other than these five throws, so "sqrt(4)" is not evaluable.
                        throw new IllegalArgumentException("Unknown function " + name);
                }
            }
            // Digits and dots are gathered loosely here. A malformed run such as "1.2.3" or a lone
            // "." fails in Double.parseDouble below.
            while (pos < input.length() && (isDigitChar(input.charAt(pos)) || input.charAt(pos) == '.')) {
                pos++;
            }
            if (start == pos) {
                throw new IllegalArgumentException("Number expected");
            }
            return Double.parseDouble(input.substring(start, pos));
        }

        private static double factorial(double value) {
            // Only whole numbers from 0 to 170 are allowed, because 171! already exceeds the
            // largest double. For example, 2.5! and (-1)! both give NaN.
            if (value < 0 || value != Math.floor(value) || value > 170) {
                return Double.NaN;
            }
            double result = 1;
            // 0! and 1! skip the loop and stay 1; 5! multiplies 2×3×4×5 = 120.
            for (int i = 2; i <= (int) value; i++) {
                result *= i;
            }
            return result;
        }
    }
}
