/*
 * Declares the file-private constant startingYear, usable only inside this file.
 */
package com.belsavia.scanscanner.activities.filter.items

private const val startingYear = 2019
