/*
 * Runs a calculator dialog that builds an expression from key presses and evaluates it as it is
 * typed. Each editing key handled by onClick changes the field equal, then writes it into the
 * equation view. That setText fires afterTextChanged, which evaluates equal through
 * CalculatorUtils and either fills the result view or stores an error text. The equal key copies a
 * valid result into tempResult and swaps the two views' size and color with an animation. Once the
 * expression is cleared, an operator or decimal key starts the next expression from tempResult.
 * Views are bound in onCreateView, and onViewCreated wires them through setupViews before
 * attaching listeners.
 */
package com.norvalia.tracknext.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norvalia.tracknext.R;

import java.util.Objects;

import javax.inject.Inject;

import androidx.fragment.app.FragmentActivity;
import unnamed.CalculatorUtils;
import unnamed.CommonUtility;
import unnamed.LabelsRepository;
import unnamed.Logger;

public class CustomCalculatorDialog extends DialogFragment implements View.OnClickListener, TextWatcher, CustomCalculatorEditText.OnTextSizeChangeListener {

    /**
     * Used both as the log tag and as the screen name sent to analytics in onResume.
     */
    private static final String TAG = "Custom Calculator";
    /**
     * Marked for field injection; setupViews passes it to CommonUtility.getLocalizedString for the
     * title, so it must be set before the view is created.
     */
    @Inject
    LabelsRepository labelsRepository;

    @BindView(R.id.max)
    TextView calculatorTitle;

    /**
     * Aliases of et_display1 and tv_display, assigned in setupViews; they stay null until
     * onViewCreated has run, so methods using them must not be called earlier.
     */
    private CustomCalculatorEditText equation;
    private CustomCalculatorEditText result;

    @BindView(R.id.zero)
    TextView zero;

    @BindView(R.id.one)
    TextView one;

    @BindView(R.id.two)
    TextView two;

    @BindView(R.id.three)
    TextView three;

    @BindView(R.id.four)
    TextView four;

    @BindView(R.id.five)
    TextView five;

    @BindView(R.id.six)
    TextView six;

    @BindView(R.id.seven)
    TextView seven;

    @BindView(R.id.eight)
    TextView eight;

    @BindView(R.id.nine)
    TextView nine;

    @BindView(R.id.add)
    TextView add;

    @BindView(R.id.sub)
    TextView sub;

    @BindView(R.id.mul)
    TextView mul;

    @BindView(R.id.div)
    TextView div;

    @BindView(R.id.decimal)
    TextView decimal;

    @BindView(R.id.et_display1)
    CustomCalculatorEditText et_display1;

    @BindView(R.id.tv_display)
    CustomCalculatorEditText tv_display;

    @BindView(R.id.equalButton)
    FloatingActionButton equalButton;

    @BindView(R.id.cancel)
    ImageView cancelIcon;

    @BindView(R.id.delImageView)
    ImageView delImageView;

    /**
     * The expression itself; the equation view only mirrors it, and afterTextChanged evaluates
     * this field rather than the view's text, so every edit must update it before calling setText.
     */
    private String equal = "";
    /**
     * Last result accepted by the equal key. Digit keys, and delete on an empty expression, clear
     * it. Operator, decimal and percent keys on an empty expression copy it into equal and
     * continue from it.
     */
    private String tempResult = "";

    private View mParentView;

    private Animator mCurrentAnimator;


    /**
     * Invoked through the equation view's size-change listener; it starts the view scaled by
     * textSize over its current size and animates back to scale 1. Example: 20 over 40 gives
     * startScaleFinal 0.5 and startScaleX 0.5; with width 200 and right padding 10,
     * startTranslationX is (100 - 10) × 0.5 = 45. That keeps the padded right edge in place while
     * the view scales about its center, and the same holds vertically.
     */
    @Override
    public void onTextSizeChange(TextView calculatedResultView, float textSize) {
        // Determine the starting scaling values
        float startScaleFinal = textSize / calculatedResultView.getTextSize();
        float startScaleX = 1f - startScaleFinal;
        float startScaleY = 1f - startScaleFinal;

        // Calculate the translation X, Y values of the final scaled view
        float startTranslationX = calculatedResultView.getWidth() / 2f - calculatedResultView.getPaddingRight();
        startTranslationX *= startScaleX;
        float startTranslationY = calculatedResultView.getHeight() / 2f - calculatedResultView.getPaddingBottom();
        startTranslationY *= startScaleY;

        // Construct and run the animation of the views from their current, programmatically
        // adjusted, state to their final default state
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(calculatedResultView, View.SCALE_X, startScaleFinal, 1f),
                ObjectAnimator.ofFloat(calculatedResultView, View.SCALE_Y, startScaleFinal, 1f),
                ObjectAnimator.ofFloat(calculatedResultView, View.TRANSLATION_X, startTranslationX, 0f),
                ObjectAnimator.ofFloat(calculatedResultView, View.TRANSLATION_Y, startTranslationY, 0f));
        set.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.start();
    }


    /**
     * Finds the dialog only if it was shown under the activity's local class name as its tag. A
     * fragment that is not a DialogFragment is left alone.
     */
    public static void dismissCalculator(FragmentActivity act) {
        // Nothing happens when no fragment carries that tag.
        Fragment myDialogFragment = act.getSupportFragmentManager().findFragmentByTag(act.getLocalClassName());
        if (myDialogFragment != null && myDialogFragment instanceof DialogFragment) {
            ((DialogFragment) myDialogFragment).dismiss();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log(TAG, "onCreate");

        // The style has to be set here, before the dialog and its window are created, or it has no
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppDialogTheme);

    }

    /**
     * Commas are stripped from the whole expression before the new text is added, so "1,000" plus
     * "5" becomes "10005". The setText call then triggers afterTextChanged and a fresh evaluation.
     */
    public final void appendToEquation(String str) {

        if (isEquationEmpty()) {
            equal = "";
        }

        equal = equal.replace(",", "");

        equal = equal + str;
        equation.setText(equal);
    }

    /**
     * Scans backwards until the first operator, counting points in the number being typed.
     * Example: "1.5+2" stops at '+' with none found and returns true, while "1+2.5" finds one and
     * returns false.
     */
    public final boolean canAddDecimal() {
        final String equation = this.equal;
        int length = equation.length();
        int decimalCount = 0;
        for (int i = length - 1; i >= 0; --i) {
            char ch = equation.charAt(i);
            if (isOperator(ch))
                break;
            if (ch == '.') {
                decimalCount++;
            }
        }
        return decimalCount == 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Logger.log(TAG, "onCreateView");
        mParentView = inflater.inflate(R.layout.calculatorview, container, false);
        // Views must be bound here, before onViewCreated reads them through setupViews.
        ButterKnife.bind(this, mParentView);


        // Restoring saved data
        if (savedInstanceState != null) {
            // A missing key yields an empty expression.
            equal = savedInstanceState.getString("equ", "");
        }


        TypedValue typedValue = new TypedValue();
        TypedArray typedArray = requireContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorPrimary});
        typedArray.getColor(0, 0);
        typedArray.recycle();


        return mParentView;
    }


    /**
     * Sets the starting look: equation at text_19 in black and result at text_11 in dark gray.
     * afterTextChanged restores these same values after each edit. Every view given this listener
     * here routes its taps to onClick.
     */
    public final void setupViews() {
        calculatorTitle.setText(CommonUtility.getLocalizedString("calculator",
                requireContext().getResources().getString(R.string.calculator), labelsRepository));
        equation = this.et_display1;
        result = this.tv_display;

        equation.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_19));
        result.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_11));

        equation.setTextColor(getResources().getColor(R.color.black));
        result.setTextColor(getResources().getColor(R.color.darkgray));

        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        five.setOnClickListener(this);
        six.setOnClickListener(this);
        seven.setOnClickListener(this);
        eight.setOnClickListener(this);
        nine.setOnClickListener(this);
        zero.setOnClickListener(this);

        add.setOnClickListener(this);
        sub.setOnClickListener(this);
        mul.setOnClickListener(this);
        div.setOnClickListener(this);

        equalButton.setOnClickListener(this);
        delImageView.setOnClickListener(this);
        decimal.setOnClickListener(this);
        cancelIcon.setOnClickListener(this);

        // Long press on delete clears everything
        delImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the press, so the single-character delete in onClick
                // does not also run. tempResult is kept, so an operator can still continue from
                // the last result.
                equal = "";
                equation.setText("");
                result.setText("");
                return true;
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log(TAG, "onDestroy");
    }


    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public CustomCalculatorDialog() {
    }


    /**
     * Swaps emphasis after the equal key. Over 600 ms, running in parallel, the result grows from
     * text_11 to text_19 while the equation shrinks from text_19 to text_11, and their colors are
     * exchanged. The next edit of the equation resets both through afterTextChanged.
     */
    public final void animateTextSize(String resultText, String equationText) {
        new StringBuilder().append("onResult: ").append(resultText);
        new StringBuilder().append("tempResult: ").append(equationText);

        equation.setTextColor(getResources().getColor(R.color.darkgray));
        result.setTextColor(getResources().getColor(R.color.black));

        ValueAnimator animator1 = ValueAnimator.ofFloat(getResources().getDimension(R.dimen.text_11), getResources().getDimension(R.dimen.text_19));
        animator1.setDuration(600);
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                result.setTextSize(TypedValue.COMPLEX_UNIT_PX, animatedValue);
            }
        });
        animator1.start();

        ValueAnimator animator2 = ValueAnimator.ofFloat(getResources().getDimension(R.dimen.text_19), getResources().getDimension(R.dimen.text_11));
        animator2.setDuration(600);
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                equation.setTextSize(TypedValue.COMPLEX_UNIT_PX, animatedValue);
            }
        });
        animator2.start();

    }

    /**
     * Used when deleting, to recognise a run of lowercase letters before an open parenthesis.
     */
    public final boolean isLowerCaseLetter(char ch) {
        return Character.isLowerCase(ch);
    }

    /**
     * Removes every trailing operator, postfix ones included, and stops if the expression empties;
     * "5+-" becomes "5". The view is refreshed even when nothing changed.
     */
    public final void removeTrailingOperators() {
        if (!isEquationEmpty()) {
            char lastCharacter = equal.charAt(equal.length() - 1);
            while (isOperator(lastCharacter)) {
                equal = equal.substring(0, equal.length() - 1);
                if (equal.length() == 0)
                    break;
                lastCharacter = equal.charAt(equal.length() - 1);
            }
        }
        equation.setText(equal);
    }

    /**
     * Like removeTrailingOperators, but stops at a postfix '%' or '!', so "5%+-" becomes "5%". It
     * is used before one binary operator replaces another.
     */
    public final void removeTrailingOperatorsExceptPostfix() {
        if (!isEquationEmpty()) {
            char lastCharacter = equal.charAt(equal.length() - 1);
            while (isOperator(lastCharacter)) {
                if (lastCharacter == '%' || lastCharacter == '!')
                    break;

                equal = equal.substring(0, equal.length() - 1);
                if (equal.length() == 0)
                    break;
                lastCharacter = equal.charAt(equal.length() - 1);
            }
        }
        equation.setText(equal);
    }

    /**
     * Drops the last character and then any lowercase letters before it, so "2+ab(" becomes "2+".
     * The caller must ensure the expression is non-empty and must refresh the view itself.
     */
    public final void removeLastToken() {
        equal = equal.substring(0, equal.length() - 1);
        while (!equal.isEmpty() && isLowerCaseLetter(equal.charAt(equal.length() - 1))) {
            equal = equal.substring(0, equal.length() - 1);
        }
    }

    public final boolean isEquationEmpty() {
        return equal.equals("");
    }

    /**
     * Reads the last character, so it throws on an empty expression; callers test isEquationEmpty
     * first. It returns true after ')', '%', '!', 'e' or 'π', where a following digit needs an
     * explicit '×'.
     */
    public final boolean endsWithOperand() {
        return equal.charAt(equal.length() - 1) == ')' || equal.charAt(equal.length() - 1) == '%'
                || equal.charAt(equal.length() - 1) == '!' || equal.charAt(equal.length() - 1) == 'e'
                || equal.charAt(equal.length() - 1) == 'π';
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after every setText on the equation view and evaluates the field equal, not s. It first
     * restores the sizes and colors from before any result, then tries equal as typed. If that is
     * not evaluable it tries CalculatorUtils.normalize(equal), and if that also fails it clears
     * the result and stores an error text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        equation.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_19));
        result.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_11));

        equation.setTextColor(getResources().getColor(R.color.black));
        result.setTextColor(getResources().getColor(R.color.darkgray));

        if (CalculatorUtils.isEvaluable(equal)) {
            if (!CalculatorUtils.evaluate(equal, requireContext()).isEmpty()) {
                result.setText(CalculatorUtils.evaluate(equal, requireContext()));
            } else {
                result.setText(CalculatorUtils.evaluate(equal, requireContext()));
            }
        } else {
            String normalizedEquation = CalculatorUtils.normalize(equal);
            if (CalculatorUtils.isEvaluable(normalizedEquation)) {
                result.setText(CalculatorUtils.evaluate(normalizedEquation, requireContext()));
            } else {

                result.setText("");
                // Static, so the equal key can show this message when the result view is empty.
                CalculatorUtils.errorMessage = getString(R.string.error_invalid);

            }
        }
    }

    /**
     * Includes postfix '%' and '!' and the prefix roots. Parentheses, '.', 'e' and 'π' are not
     * operators, which the key handlers rely on.
     */
    public final boolean isOperator(char ch) {
        return ch == '+' || ch == '/' || ch == '*' || ch == '%' || ch == '!' || ch == '^' || ch == '√' || ch == '∛' || ch == '÷' || ch == '×' || ch == '-';
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so returning to the dialog counts as a new screen view.
        FirebaseAnalytics.getInstance(requireActivity()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, CommonUtility.createScreenBundle(TAG, requireActivity()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.log(TAG, "onViewCreated");
        // Must run first, because equation is null until setupViews assigns it.
        setupViews();
        // The system keyboard is kept away, so the equation changes only through the dialog's
        // keys.
        equation.setShowSoftInputOnFocus(false);
        equation.setTextIsSelectable(false);
        equation.setLongClickable(false);

        // Listen for changes to 'equation'
        equation.addTextChangedListener(this);
        equation.setOnTextSizeChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Digit keys clear tempResult, so a new number never continues from an old result.
            // After an operand-like ending the digit gets a '×' in front, so "π" then 2 gives
            // "π×2".
            case R.id.zero:
                tempResult = "";
                if (!isEquationEmpty() && endsWithOperand()) {
                    appendToEquation("×0");
                } else {
                    appendToEquation("0");

                }
                break;
            case R.id.one:
                tempResult = "";
                if (!isEquationEmpty() && endsWithOperand()) {
                    appendToEquation("×1");
                } else {
                    appendToEquation("1");
                }
                break;
            case R.id.two:
                tempResult = "";
                if (!isEquationEmpty() && endsWithOperand()) {
                    appendToEquation("×2");
                } else {
                    appendToEquation("2");
                }
                break;
            case R.id.three:
                tempResult = "";
                if (!isEquationEmpty() && endsWithOperand()) {
                    appendToEquation("×3");
                } else {
                    appendToEquation("3");
                }
                break;
            case R.id.four:
                tempResult = "";
                if (!isEquationEmpty() && endsWithOperand()) {
                    appendToEquation("×4");
                } else {
                    appendToEquation("4");
                }
                break;
            case R.id.five:
                tempResult = "";
                if (!isEquationEmpty() && endsWithOperand()) {
                    appendToEquation("×5");
                } else {
                    appendToEquation("5");
                }
                break;
            case R.id.six:
                tempResult = "";
                if (!isEquationEmpty() && endsWithOperand()) {
                    appendToEquation("×6");
                } else {
                    appendToEquation("6");
                }
                break;
            case R.id.seven:
                tempResult = "";
                if (!isEquationEmpty() && endsWithOperand()) {
                    appendToEquation("×7");
                } else {
                    appendToEquation("7");
                }
                break;

            case R.id.eight:

                tempResult = "";
                if (!isEquationEmpty() && endsWithOperand()) {
                    appendToEquation("×8");
                } else {
                    appendToEquation("8");
                }
                break;

            case R.id.nine:
                tempResult = "";
                if (!isEquationEmpty() && endsWithOperand()) {
                    appendToEquation("×9");
                } else {
                    appendToEquation("9");
                }
                break;
            // '+' is appended after a postfix operator, ')' or a digit. After another operator,
            // the trailing operators other than '%' and '!' are replaced, so "5×" becomes "5+". A
            // lone operator such as "√" is left as it is, and an ending matching none of these is
            // ignored. On an empty expression, the last result seeds the new one.
            case R.id.add:
                if (!isEquationEmpty()) {
                    char lastCharacter = equal.charAt(equal.length() - 1);
                    //Add symbol is simply appended
                    if (lastCharacter == '%' || lastCharacter == '!' || lastCharacter == ')') {
                        appendToEquation("+");
                    } else if (isOperator(lastCharacter)) {
                        if (equal.length() == 1)
                            break;
                        removeTrailingOperatorsExceptPostfix();
                        appendToEquation("+");
                    } else if (CalculatorUtils.isDigitChar(lastCharacter)) {
                        appendToEquation("+");
                    }
                } else if (!tempResult.equals("")) {
                    equal = tempResult;
                    tempResult = "";
                    appendToEquation("+");
                }
                break;
            // Same as add, except that a minus may also follow '(' to start a negative number.
            case R.id.sub:

                if (!isEquationEmpty()) {
                    char lastCharacter = equal.charAt(equal.length() - 1);
                    if (lastCharacter == '%' || lastCharacter == ')' || lastCharacter == '!' || lastCharacter == '(') {
                        appendToEquation("-");
                    } else if (isOperator(lastCharacter)) {
                        if (equal.length() == 1)
                            break;
                        removeTrailingOperatorsExceptPostfix();
                        appendToEquation("-");
                    } else if (CalculatorUtils.isDigitChar(lastCharacter)) {
                        appendToEquation("-");
                    }
                } else if (!tempResult.equals("")) {
                    equal = tempResult;
                    tempResult = "";
                    appendToEquation("-");
                }
                break;
            // Digits share the first branch with the postfix endings; otherwise it works like add.
            case R.id.mul:

                if (!isEquationEmpty()) {
                    char lastCharacter = equal.charAt(equal.length() - 1);
                    if (lastCharacter == '%' || lastCharacter == '!' || lastCharacter == ')' || CalculatorUtils.isDigitChar(lastCharacter)) {
                        appendToEquation("×");
                    } else if (isOperator(lastCharacter)) {
                        if (equal.length() == 1)
                            break;
                        removeTrailingOperatorsExceptPostfix();
                        appendToEquation("×");
                    }
                } else if (!tempResult.equals("")) {
                    equal = tempResult;
                    tempResult = "";
                    appendToEquation("×");
                }
                break;
            // Mirrors the multiply key with '÷'.
            case R.id.div:
                if (!isEquationEmpty()) {
                    char lastCharacter = equal.charAt(equal.length() - 1);
                    if (lastCharacter == '%' || lastCharacter == '!' || lastCharacter == ')' || CalculatorUtils.isDigitChar(lastCharacter)) {
                        appendToEquation("÷");
                    } else if (isOperator(lastCharacter)) {
                        if (equal.length() == 1)
                            break;
                        removeTrailingOperatorsExceptPostfix();
                        appendToEquation("÷");
                    }
                } else if (!tempResult.equals("")) {
                    equal = tempResult;
                    tempResult = "";
                    appendToEquation("÷");
                }
                break;
            // A point after 'e' or 'π' is refused. After a digit it is added only when the current
            // number has none. After ')', '%' or '!' it becomes "×0.", and after an operator, '('
            // or a root it becomes "0.".
            case R.id.decimal:

                if (!isEquationEmpty()) {
                    char lastCharacter = equal.charAt(equal.length() - 1);

                    // No decimal point after a constant
                    if (lastCharacter == 'e' || lastCharacter == 'π')
                        break;

                    if (CalculatorUtils.isDigitChar(lastCharacter) && canAddDecimal()) {
                        appendToEquation(".");
                    } else if (lastCharacter == ')' || lastCharacter == '%' || lastCharacter == '!') {
                        appendToEquation("×0.");
                    } else if (isOperator(lastCharacter) || lastCharacter == '(' || lastCharacter == '√' || lastCharacter == '∛') {
                        appendToEquation("0.");
                    }
                } else if (!tempResult.equals("")) {
                    equal = tempResult;
                    tempResult = "";
                    // Continuing from a result that already holds a point just redisplays it
                    // instead of adding another.
                    if (canAddDecimal())
                        appendToEquation(".");
                    else
                        equation.setText(equal);
                } else {
                    // An empty expression with no saved result starts as "0.".
                    appendToEquation("0.");

                }

                break;

            case R.id.percent:

                // A trailing '%' or '!' is replaced, so "5!" becomes "5%", and after a digit or
                // ')' the sign is appended. After operators, all trailing ones including postfix
                // are dropped first, so "5+" becomes "5%". After '.', "0%" is added, so "5."
                // becomes "5.0%".
                if (!isEquationEmpty()) {
                    char lastCharacter = equal.charAt(equal.length() - 1);

                    if (lastCharacter == '%' || lastCharacter == '!') {
                        equal = equal.substring(0, equal.length() - 1);
                        appendToEquation("%");
                    } else if (CalculatorUtils.isDigitChar(lastCharacter) || lastCharacter == ')') {
                        appendToEquation("%");
                    } else if (isOperator(lastCharacter)) {
                        if (equal.length() == 1)
                            break;
                        removeTrailingOperators();
                        if (!isEquationEmpty())
                            appendToEquation("%");
                    } else if (lastCharacter == '.') {
                        appendToEquation("0%");
                    }
                } else if (!tempResult.equals("")) {
                    equal = tempResult;
                    tempResult = "";
                    appendToEquation("%");
                }
                break;

            case R.id.equalButton:
                // Reads the displayed result rather than evaluating again; an empty or invalid
                // text shows the stored error and shakes the view. On success equal is kept, so
                // later keys edit the same expression, and tempResult only matters once it has
                // been cleared.
                if (!isEquationEmpty()) {
                    Editable editable = result.getText();
                    // Throws NullPointerException if the view returns no text object.
                    Objects.requireNonNull(editable);
                    String s = editable.toString().trim();
                    if (s.equals("") || CalculatorUtils.isInvalid(s)) {
                        result.setText(CalculatorUtils.errorMessage);
                        Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        result.startAnimation(shake);
                    } else {
                        CalculatorUtils.resetState();
                        tempResult = s;
                        animateTextSize(s, equal);
                    }
                }
                break;

            case R.id.cancel:
                // Relies on the tag rule described on dismissCalculator.
                dismissCalculator(requireActivity());
                break;
            case R.id.delImageView:
                if (!isEquationEmpty()) {

                    // When the expression has at least three characters and ends in '(' after a
                    // lowercase letter, the whole name goes with the parenthesis, so "3+ab("
                    // becomes "3+". Otherwise one character is removed. Commas are stripped in
                    // both cases.
                    if (equal.charAt(equal.length() - 1) == '(' && equal.length() >= 3 && isLowerCaseLetter(equal.charAt(equal.length() - 2))) {
                        removeLastToken();
                        equal = equal.replace(",", "");
                        equation.setText(equal);
                        break;
                    }
                    equal = equal.substring(0, equal.length() - 1);
                    equal = equal.replace(",", "");
                    equation.setText(equal);
                    new StringBuilder().append("1111").append(equal);
                } else {
                    // Delete on an empty expression also discards the saved result, so operator
                    // keys no longer continue from it.
                    tempResult = "";
                    equation.setText("");
                    new StringBuilder().append("2222").append(equal);
                }
                break;
        }
    }
}
