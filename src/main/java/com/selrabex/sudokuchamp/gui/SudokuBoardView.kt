package com.selrabex.sudokuchamp.gui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import sudoku.Board

/**
 * The sudoku board: a square 9x9 grid with thick lines around the boxes and the numbers of
 * [cells]. The main screen shows it read-only as a background.
 */
class SudokuBoardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** Paint of the grid lines. */
    val boardPaint = Paint().apply { isAntiAlias = true }

    private val numberPaint = Paint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }

    /** When set, the board takes no input. */
    var readOnly = false

    /** The board shown; null shows an empty grid. */
    var cells: Board? = null
        set(value) {
            field = value
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = minOf(measuredWidth, measuredHeight)
        setMeasuredDimension(size, size)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = width / 9f
        numberPaint.color = boardPaint.color
        numberPaint.textSize = cell * 0.7f
        val board = cells
        if (board != null) {
            for (row in 0 until 9) {
                for (column in 0 until 9) {
                    val number = board.getCell(row, column).number
                    if (number != 0) {
                        canvas.drawText(number.toString(), (column + 0.5f) * cell,
                            (row + 0.5f) * cell - (numberPaint.ascent() + numberPaint.descent()) / 2, numberPaint)
                    }
                }
            }
        }
        for (i in 0..9) {
            boardPaint.strokeWidth = if (i % 3 == 0) 3f else 1f
            canvas.drawLine(0f, i * cell, width.toFloat(), i * cell, boardPaint)
            canvas.drawLine(i * cell, 0f, i * cell, width.toFloat(), boardPaint)
        }
    }
}
