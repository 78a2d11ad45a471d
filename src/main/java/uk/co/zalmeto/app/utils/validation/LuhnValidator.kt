package uk.co.zalmeto.app.utils.validation

/**
 * Digits at odd indexes from the right are doubled and their digits summed, so 7 counts as 1+4=5.
 * Non-digit characters count as 0.
 */
fun String.luhnCheck(): Boolean = this.trim().reversed()
    .mapIndexed { i, c -> c.toString().toIntOrNull()?.let { if (i % 2 != 0) (it * 2).toString().map { v -> v.toString().toIntOrNull() ?: 0 }.sum() else it } ?: 0 }
    .sum()
    .rem(10) == 0
