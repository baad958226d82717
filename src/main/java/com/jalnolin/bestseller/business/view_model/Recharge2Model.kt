/*
 * Reformats a card-number string by stripping spaces and the given separator, then reinserting
 * that separator after every four digits. The model keeps no state between calls.
 */
package com.jalnolin.bestseller.business.view_model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import java.util.regex.Pattern

class Recharge2Model(application: Application) : AndroidViewModel(application) {

    fun newBankcardFormat(args: String, split: String): String {
        val numberStr = args.replace(" ", "").replace(split, "")
        // Each length threshold sits one above a multiple of four, so no trailing separator
        // appears. For example, 16 digits fall to the 13+ branch and become "1234 5678 9012 3456",
        // while 18 digits with split "-" become "6222-0212-3456-7890-12". Input with any
        // non-digit, or with four digits or fewer, comes back stripped but ungrouped, and digits
        // past the sixteenth stay in one final group.
        return when {
            Pattern.matches("^\\d{17,}\$", numberStr) -> {
                // 17以上的前16位每4位加分隔符
                numberStr.replace("(\\d{4})(\\d{4})(\\d{4})(\\d{4})(\\d*)".toRegex(), "$1$split$2$split$3$split$4$split$5")
            }

            Pattern.matches("^\\d{13,}\$", numberStr) -> {
                // 13以上的要每4位加分隔符
                numberStr.replace("(\\d{4})(\\d{4})(\\d{4})(\\d*)".toRegex(), "$1$split$2$split$3$split$4")

            }
            Pattern.matches("^\\d{9,}\$", numberStr) -> {
                // 9以上的数字要每4位加分隔符
                numberStr.replace("(\\d{4})(\\d{4})(\\d*)".toRegex(), "$1$split$2$split$3")
            }
            Pattern.matches("^\\d{5,}\$", numberStr) -> {
                // 5以上的数字要每4位加分隔符
                numberStr.replace("(\\d{4})(\\d*)".toRegex(), "$1$split$2")
            }
            else -> {
                 numberStr.replace("(\\d*)".toRegex(), "$1")

            }
        }
    }


}
