/*
 * Keeps a gomoku board as a row-major list of Stone cells plus an ordered move history, and
 * decides whether and how a move may be made. tryPlace is the main path: it picks its checks by
 * how many moves are already recorded. It limits moves 2 and 3 to fixed squares and tests move 5
 * against the coordinate shapes in matchesForbiddenPattern. Before the opening ends it turns any
 * click at six moves into a tryTakeBack attempt, and from the ninth stone it scores the move
 * through getThreatLevel and evaluateStone. Every placement writes both a cell and a new history
 * entry, and the undo methods clear both, so the two must change together; setBoardSize resets
 * cells, history, openingDone and swapCount.
 */
package com.veldaren.android.gmwzq.board;

import android.graphics.Point;
import android.graphics.Rect;

import com.veldaren.android.baseapp.BasicAppUtil;

import java.util.ArrayList;

/**
 * Board cells, move history and rule checks for the gomoku board.
 */
public class GomokuRules {
    /**
     * Side length of the square board. setBoardSize clamps it through BoardUtil.clampBoardSize,
     * and every scan and the cell index size * y + x depend on it matching the list in cells.
     */
    public int size = BoardUtil.BOARD_SIZE;
    /**
     * One entry per move, in order. Entries at (-1, -1) are moves without a board position,
     * recorded by placePreset and applyPass.
     */
    public GmHistory moves = new GmHistory();
    /**
     * Set by tryPlace once a take-back at six moves succeeds, and cleared by setBoardSize. While
     * false, six recorded moves turn every tryPlace call into a take-back attempt and five moves
     * trigger the forbidden check. Once true, applyPass is allowed and canPlaceInArea only asks
     * for a free cell.
     */
    public boolean openingDone = false;
    /**
     * Raised by applyPass and lowered by undoTwoMoves.
     */
    public int swapCount = 0;
    /**
     * Raw list of Stone cells in row-major order, so (x, y) lives at index size * y + x.
     * setBoardSize fills it with one Stone per square, and color 0 with mark -1 is what the undo
     * methods write back into a cell when its move is taken back.
     */
    public ArrayList cells = new ArrayList();

    /**
     * Builds size * size cells and an empty history through setBoardSize, so a new instance can
     * take moves right away.
     */
    public GomokuRules() {
        this.setBoardSize(BoardUtil.BOARD_SIZE);
    }

    /**
     * Geometry test on points only, reached from isCrossedDiagonalThree with p1 and p2 as one
     * already ordered diagonal pair and e and f as the other; c and d are the fifth move and the
     * candidate. It orders c and d by row, then accepts when one of four offset equalities for
     * that column order holds.
     */
    private boolean isCrossedThree(Point p1, Point p2, Point c, Point d, Point e, Point f) {
        Point topCell;
        Point bottomCell;
        // When c and d share a row, d becomes topCell, so which branch runs below then depends on
        // argument order.
        if (c.y < d.y) {
            topCell = new Point(c.x, c.y);
            bottomCell = new Point(d.x, d.y);
        } else {
            bottomCell = new Point(c.x, c.y);
            topCell = new Point(d.x, d.y);
        }
        // With topCell left of bottomCell, the first test means topCell + bottomCell == p1 + p2,
        // so the two points mirror each other through the midpoint of p1 and p2. Example: p1
        // (5,5), p2 (7,7), topCell (5,4), bottomCell (7,8) give dx1 = dx2 = 0 and dy1 = dy2 = -1,
        // so true.
        if (topCell.x < bottomCell.x) {
            int dx1 = topCell.x - p1.x;
            int dx2 = p2.x - bottomCell.x;
            int dy1 = topCell.y - p1.y;
            int dy2 = p2.y - bottomCell.y;
            if (dx1 == dx2 && dy1 == dy2) {
                return true;
            }
            // Same offsets with x and y exchanged between the p1 side and the p2 side.
            if (dx1 == dy2 && dy1 == dx2) {
                return true;
            }
            if (topCell.x - e.x == e.y - bottomCell.y && e.x - bottomCell.x == topCell.y - e.y) {
                return true;
            }
            if (topCell.x - f.x == f.y - bottomCell.y && f.x - bottomCell.x == topCell.y - f.y) {
                return true;
            }
        } else {
            // With topCell at or right of bottomCell, the p1 and p2 tests compare their offsets
            // from topCell and bottomCell with one axis negated, and the last two tests relate e
            // and f to the c, d pair in the same way.
            if (topCell.x - p1.x == p1.y - bottomCell.y && p1.x - bottomCell.x == topCell.y - p1.y) {
                return true;
            }
            if (topCell.x - p2.x == bottomCell.y - p2.y && p2.x - bottomCell.x == topCell.y - p2.y) {
                return true;
            }
            if (topCell.x - e.x == f.x - bottomCell.x && topCell.y - e.y == f.y - bottomCell.y) {
                return true;
            }
            if (topCell.x - e.x == bottomCell.y - f.y && bottomCell.x - f.x == topCell.y - e.y) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requires p1 and p2 two cells apart on both axes, p5 and p6 placed so that p5 + p6 == p1 +
     * p2, and p3 + p4 == p1 + p2, so all three pairs share one midpoint. Example: p1 (5,5), p2
     * (7,7), p5 (5,7), p6 (7,5), p3 (6,4), p4 (6,8) give the sum (12,12) for each pair, so true.
     */
    private boolean isDiagonalThreePattern(
            Point p1, Point p2, Point p3, Point p4, Point p5, Point p6) {
        boolean result = false;
        if (Math.abs(p2.x - p1.x) == 2 && Math.abs(p2.y - p1.y) == 2
                && p1.x - p5.x == p6.x - p2.x && p1.y - p5.y == p6.y - p2.y) {
            Point p3x4;
            Point p4x3;
            // Working on copies leaves the caller's p3 and p4 untouched; the else branch tests
            // with p3 and p4 in exchanged roles.
            p3x4 = new Point(p3);
            p4x3 = new Point(p4);
            if (p3x4.x - p1.x == p2.x - p4x3.x && p3x4.y - p1.y == p2.y - p4x3.y) {
                result = true;
            } else {
                p4x3 = new Point(p4);
                p3x4 = new Point(p3);
                if (p4x3.x - p1.x == p2.x - p3x4.x && p4x3.y - p1.y == p2.y - p3x4.y) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Same two-apart test on p1 and p2, but p5 to p6 must be the same vector as p1 to p2, and p3's
     * offset from p1 must equal p4's offset from p2 with x and y exchanged. Example: p1 (5,5), p2
     * (7,7), p5 (5,6), p6 (7,8), p3 (4,5), p4 (7,6) give p1 - p3 = (1,0) and p2 - p4 = (0,1), so
     * true.
     */
    private boolean isAntiDiagonalThreePattern(
            Point p1, Point p2, Point p3, Point p4, Point p5, Point p6) {
        boolean result = false;
        if (Math.abs(p2.x - p1.x) == 2 && Math.abs(p2.y - p1.y) == 2
                && p1.x - p5.x == p2.x - p6.x && p1.y - p5.y == p2.y - p6.y) {
            Point p3x4;
            Point p4x3;
            p3x4 = new Point(p3);
            p4x3 = new Point(p4);
            if (p1.x - p3x4.x == p2.y - p4x3.y && p1.y - p3x4.y == p2.x - p4x3.x) {
                result = true;
            } else {
                p4x3 = new Point(p4);
                p3x4 = new Point(p3);
                if (p1.x - p4x3.x == p2.y - p3x4.y && p1.y - p4x3.y == p2.x - p3x4.x) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Null gives -1 without touching the board; otherwise the stone's coordinates and colour go
     * through placePreset, so its own mark is ignored and the next move number is used instead.
     */
    public int placePresetStone(Stone p) {
        if (p == null) {
            return -1;
        }
        return placePreset(p.x, p.y, p.color);
    }

    /**
     * Fixed corners (5,5) and (9,9), built anew on each call and independent of size.
     */
    public Rect getCenterRect() {
        return new Rect(5, 5, 9, 9);
    }

    /**
     * True when p2 lies on the x == y direction through p1, and also when the two points coincide,
     * since 0 == 0.
     */
    private boolean isDiagonalLine(Point p1, Point p2) {
        return p1.x - p2.x == p1.y - p2.y;
    }

    /**
     * True when p2 lies on the direction through p1 where x grows as y shrinks; identical points
     * also pass.
     */
    private boolean isAntiDiagonalLine(Point p1, Point p2) {
        return p1.x - p2.x == p2.y - p1.y;
    }

    /**
     * Counts same-colour stones touching (x, y) to the left and right in its row, stopping at the
     * first other colour, free or missing cell, then adds 1 for (x, y) itself whether or not it
     * holds a stone, so a cell can be tested before the stone is placed. Example: colour stones at
     * columns 3, 4 and 6 with x = 5 give 2 + 1 + 1 = 4.
     */
    private int countRowRun(int x, int y, int color) {
        int count = 0;
        for (int i = 1; i < this.size; ++i) {
            int column = x - i;
            if (column < 0) {
                break;
            }
            Stone p = this.getCell(column, y);
            if (p == null || p.color != color) {
                break;
            }
            ++count;
        }
        for (int j = 1; j < this.size; ++j) {
            int column = x + j;
            if (column >= this.size) {
                break;
            }
            Stone p = this.getCell(column, y);
            if (p == null || p.color != color) {
                break;
            }
            ++count;
        }
        return count + 1;
    }

    /**
     * Same count along the column through (x, y).
     */
    private int countVerticalRun(int x, int y, int color) {
        int count = 0;
        for (int i = 1; i < this.size; ++i) {
            int row = y - i;
            if (row < 0) {
                break;
            }
            Stone p = this.getCell(x, row);
            if (p == null || p.color != color) {
                break;
            }
            ++count;
        }
        for (int j = 1; j < this.size; ++j) {
            int row = y + j;
            if (row >= this.size) {
                break;
            }
            Stone p = this.getCell(x, row);
            if (p == null || p.color != color) {
                break;
            }
            ++count;
        }
        return count + 1;
    }

    /**
     * Same count along the direction where x and y step together, first toward smaller values,
     * then larger.
     */
    private int countDiagonalRun(int x, int y, int color) {
        int count = 0;
        for (int i = 1; i < this.size; ++i) {
            int column = x - i;
            int row = y - i;
            if (row < 0 || column < 0) {
                break;
            }
            Stone p = this.getCell(column, row);
            if (p == null || p.color != color) {
                break;
            }
            ++count;
        }
        for (int j = 1; j < this.size; ++j) {
            int column = x + j;
            int row = y + j;
            if (row >= this.size || column >= this.size) {
                break;
            }
            Stone p = this.getCell(column, row);
            if (p == null || p.color != color) {
                break;
            }
            ++count;
        }
        return count + 1;
    }

    /**
     * Same count along the direction where x falls while y rises, then the reverse.
     */
    private int countAntiDiagonalRun(int x, int y, int color) {
        int count = 0;
        for (int i = 1; i < this.size; ++i) {
            int column = x - i;
            int row = y + i;
            if (column < 0 || row >= this.size) {
                break;
            }
            Stone p = this.getCell(column, row);
            if (p == null || p.color != color) {
                break;
            }
            ++count;
        }
        for (int j = 1; j < this.size; ++j) {
            int column = x + j;
            int row = y - j;
            if (column >= this.size || row < 0) {
                break;
            }
            Stone p = this.getCell(column, row);
            if (p == null || p.color != color) {
                break;
            }
            ++count;
        }
        return count + 1;
    }

    // 1: exactly five in a line (or any longer line when overlines are not checked),
    // 2: an overline when checkOverline is set, 0: neither.
    private int getThreatLevel(int x, int y, int color, boolean checkOverline) {
        // Directions are checked row, column, diagonal, anti-diagonal, and an exact five returns 1
        // at once even after an earlier direction marked an overline. Example with checkOverline:
        // a row run of 6 sets overline, then a column run of 5 returns 1, not 2. Without
        // checkOverline any run over five returns 1 in the direction where it is found.
        boolean overline = false;
        int count = this.countRowRun(x, y, color);
        if (count == 5) {
            return 1;
        }
        if (count > 5) {
            if (!checkOverline) {
                return 1;
            }
            overline = true;
        }
        count = this.countVerticalRun(x, y, color);
        if (count == 5) {
            return 1;
        }
        if (count > 5) {
            if (!checkOverline) {
                return 1;
            }
            overline = true;
        }
        count = this.countDiagonalRun(x, y, color);
        if (count == 5) {
            return 1;
        }
        if (count > 5) {
            if (!checkOverline) {
                return 1;
            }
            overline = true;
        }
        count = this.countAntiDiagonalRun(x, y, color);
        if (count == 5) {
            return 1;
        }
        if (count > 5) {
            if (!checkOverline) {
                return 1;
            }
            overline = true;
        }
        return overline ? 2 : 0;
    }

    /**
     * Requires p2, p5 and p6 all on the anti-diagonal through p1, where x + y is equal. It first
     * accepts p3 and p4 that mirror each other across that line; otherwise both pairs must share
     * one midpoint, and p3 and p4 must then match the ordered p1, p2 pair through one of four
     * offset tests.
     */
    private boolean isSkewThreePattern(Point p1, Point p2, Point p3, Point p4, Point p5, Point p6) {
        Point p1x1;
        Point p1x2;
        Point p2x5;
        Point p2x6;
        if (this.isAntiDiagonalLine(p1, p2)) {
            if (this.isAntiDiagonalLine(p1, p5)) {
                if (this.isAntiDiagonalLine(p1, p6)) {
                    // p3 - p1 = (a, b) together with p4 - p1 = (-b, -a) is a reflection across the
                    // anti-diagonal through p1.
                    if (p3.y - p1.y == p1.x - p4.x && p3.x - p1.x == p1.y - p4.y) {
                        return true;
                    }
                    // Orders each pair by column, larger x first, so the offset tests below do not
                    // depend on the order the caller used.
                    if (p1.x > p2.x) {
                        p1x1 = new Point(p1);
                        p1x2 = new Point(p2);
                    } else {
                        p1x1 = new Point(p2);
                        p1x2 = new Point(p1);
                    }
                    if (p5.x > p6.x) {
                        p2x5 = new Point(p5);
                        p2x6 = new Point(p6);
                    } else {
                        p2x5 = new Point(p6);
                        p2x6 = new Point(p5);
                    }
                    // Equal offsets here mean p5 + p6 == p1 + p2. Example: p1 (8,6), p2 (6,8), p5
                    // (9,5), p6 (5,9) give (1,-1) on both sides.
                    if (p2x5.x - p1x1.x == p1x2.x - p2x6.x && p2x5.y - p1x1.y == p1x2.y - p2x6.y) {
                        // When the pair sits two apart, the cell between them is one step toward
                        // smaller x and larger y from p1x1; p3 or p4 on that cell refuses the
                        // shape. In the example above that cell is (7,7).
                        if (Math.abs(p1x1.x - p1x2.x) == 2) {
                            if (BasicAppUtil.is_EqualPos(new Point(p1x1.x - 1, p1x1.y + 1), p3)) {
                                return false;
                            }
                            if (BasicAppUtil.is_EqualPos(new Point(p1x1.x - 1, p1x1.y + 1), p4)) {
                                return false;
                            }
                        }
                        // Fresh copies keep the caller's points unchanged while the remaining
                        // tests compare p3 and p4 with the ordered pair, straight and with axes
                        // exchanged.
                        p3 = new Point(p3);
                        p4 = new Point(p4);
                        if (p3.x - p1x1.x == p1x2.x - p4.x && p3.y - p1x1.y == p1x2.y - p4.y) {
                            return true;
                        }
                        if (p3.x - p1x1.x == p4.y - p1x2.y && p3.y - p1x1.y == p4.x - p1x2.x) {
                            return true;
                        }
                        p4 = new Point(p4);
                        p3 = new Point(p3);
                        if (p4.x - p1x1.x == p1x2.x - p3.x && p4.y - p1x1.y == p1x2.y - p3.y) {
                            return true;
                        }
                        if (p4.x - p1x1.x == p3.y - p1x2.y) {
                            return p4.y - p1x1.y == p3.x - p1x2.x;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Returns null outside the board or when the list is shorter than the index needs; otherwise
     * the cell at size * y + x. Example: with size 15, (3, 2) reads index 33.
     */
    public Stone getCell(int x, int y) {
        Stone p =null;
        if (BoardUtil.inRange(this.size, x, y)) {
            int index = this.size * y + x;
            if (index < this.cells.size()) {
                p=(Stone)this.cells.get(index);
            }
        }
        return p;
    }

    /**
     * Null-tolerant form of getCell for callers holding a Point.
     */
    public Stone getCellAt(Point stone) {
        if (stone==null) {
            return null;
        }
        return getCell(stone.x, stone.y);
    }

    /**
     * Requires p1, p2, p5 and p6 in one row. It accepts p3 and p4 in one column at equal distances
     * above and below that row; otherwise, when p5, p1, p2 and p6 step by single columns, p3 and
     * p4 must sit equally far from the row and their column offsets from p1 must differ by one.
     */
    private boolean isHorizontalSplitThree(Point p1, Point p2, Point p3, Point p4, Point p5, Point p6) {
        if (p1.y == p2.y && p1.y == p5.y && p1.y == p6.y) {
            if (p3.x == p4.x && p1.y - p3.y == p4.y - p1.y) {
                return true;
            }
            // side1 is p3's column offset from p1 and side2 is p1's column offset from p4. With p5
            // left of p1, same-sign sides where side1 is one more than side2 pass; any other case
            // falls to the final test, which needs side1 one less. Example: p1 (7,7), p5 (6,7), p2
            // (8,7), p6 (9,7), p3 (9,5), p4 (6,9) give side1 2, side2 1 and rows 2 away each, so
            // true.
            if (Math.abs(p1.x - p5.x) == 1 && Math.abs(p1.x - p2.x) == 1 && Math.abs(p2.x - p6.x) == 1) {
                if (Math.abs(p1.y - p3.y) != Math.abs(p4.y - p1.y)) {
                    return false;
                }
                int side1 = p3.x - p1.x;
                int side2 = p1.x - p4.x;
                if (p5.x < p1.x) {
                    if (side1 >= 0 && side2 >= 0 && side1 - side2 == 1) {
                        return true;
                    }
                    if (side1 <= 0 && side2 <= 0 && side1 - side2 == 1) {
                        return true;
                    }
                }
                return (side1 >= 0 && side2 >= 0 && side1 - side2 == -1)
                        || (side1 <= 0 && side2 <= 0 && side1 - side2 == -1);
            }
        }
        return false;
    }

    /**
     * Counterpart of isSkewThreePattern for the x == y diagonal: p2, e and f must lie on that
     * diagonal through p1. It accepts c and d that mirror each other across the line; otherwise e
     * and f must share the midpoint of p1 and p2, and c and d are tested against the ordered pair.
     */
    private boolean isMirroredDiagonalThree(Point p1, Point p2, Point c, Point d, Point e, Point f) {
        Point leftCell;
        Point rightCell;
        if (isDiagonalLine(p1, p2)
                && isDiagonalLine(p1, e)
                && isDiagonalLine(p1, f)) {
            Point p6;
            Point p5;
            // c - p1 = (a, b) together with d - p1 = (b, a) is a reflection across the diagonal
            // through p1. Example: p1 (7,7), c (8,6), d (6,8).
            if (c.y - p1.y == d.x - p1.x && c.x - p1.x == d.y - p1.y) {
                return true;
            }
            // p5 takes the smaller column of p1 and p2, and leftCell the smaller of e and f, so
            // the midpoint test reads the same for any argument order.
            if (p1.x > p2.x) {
                p5 = new Point(p2);
                p6 = new Point(p1);
            } else {
                p5 = new Point(p1);
                p6 = new Point(p2);
            }
            if (e.x > f.x) {
                leftCell = new Point(f);
                rightCell = new Point(e);
            } else {
                leftCell = new Point(e);
                rightCell = new Point(f);
            }
            if (leftCell.x - p5.x == p6.x - rightCell.x
                    && leftCell.y - p5.y == p6.y - rightCell.y) {
                // A pair two cells apart has its middle cell at (p5.x + 1, p5.y + 1); c or d on
                // that cell refuses the shape.
                if (Math.abs(p6.x - p5.x) == 2) {
                    if (BasicAppUtil.is_EqualPos(new Point(p5.x + 1, p5.y + 1), c)) {
                        return false;
                    }
                    if (BasicAppUtil.is_EqualPos(new Point(p5.x + 1, p5.y + 1), d)) {
                        return false;
                    }
                }
                leftCell = new Point(c);
                rightCell = new Point(d);
                if (leftCell.x - p5.x == p6.x - rightCell.x
                        && leftCell.y - p5.y == p6.y - rightCell.y) {
                    return true;
                }
                if (leftCell.x - p5.x == p6.y - rightCell.y
                        && leftCell.y - p5.y == p6.x - rightCell.x) {
                    return true;
                }
                leftCell = new Point(d);
                rightCell = new Point(c);
                if (leftCell.x - p5.x == p6.x - rightCell.x
                        && leftCell.y - p5.y == p6.y - rightCell.y) {
                    return true;
                }
                return leftCell.x - p5.x == p6.y - rightCell.y
                        && leftCell.y - p5.y == p6.x - rightCell.x;
            }
            return false;
        }
        return false;
    }

    /**
     * Clears the history first, then clamps the size. The cell list is rebuilt only when its
     * length no longer matches size * size. Rows form the outer loop so that element order matches
     * the size * y + x index used by getCell.
     */
    public void setBoardSize(int size) {
        this.moves.clear();
        this.size = BoardUtil.clampBoardSize(size);
        if (this.cells.size() != this.size * this.size) {
            this.cells.clear();
            for (int row = 0; row < this.size; row++) {
                for (int column = 0; column < this.size; column++) {
                    this.cells.add(new Stone(column, row));
                }
            }
        } else {
            // Same-size reset: each existing Stone is reset in place, so the list keeps the same
            // cell objects.
            for (Stone cell : (ArrayList<Stone>) this.cells) {
                cell.reset();
            }
        }
        this.openingDone = false;
        this.swapCount = 0;
    }

    /**
     * Fills target with the eight cells of the 6..8 block around (7, 7), leaving (7, 7) itself
     * out. A null target is ignored, and the list is cleared first so earlier contents never mix
     * in.
     */
    public void fillCenterCandidates(ArrayList target) {
        if (target == null) {
            return;
        }
        target.clear();
        target.add(new Point(6, 6));
        target.add(new Point(7, 6));
        target.add(new Point(8, 6));
        target.add(new Point(6, 7));
        target.add(new Point(8, 7));
        target.add(new Point(6, 8));
        target.add(new Point(7, 8));
        target.add(new Point(8, 8));
    }

    /**
     * Read-only check whose rule depends on the recorded move count. Under three moves the cell
     * must be inside section and free; once openingDone it only needs to be free; at exactly five
     * the free cell must also pass isForbidden; at exactly six only the cells of moves 5 and 6
     * qualify, which are the ones tryTakeBack can remove; any other count just needs a free cell.
     */
    public boolean canPlaceInArea(int x, int y, Rect section) {
        Stone p;
        if (!BoardUtil.inRange(this.size, x, y)) {
            return false;
        }
        p = getCell(x, y);
        if (p == null) {
            return false;
        }
        int played = this.moves.moves.size();
        if (played < 3) {
            if (!BoardUtil.isInsideRect(section, x, y)) {
                return false;
            }
            return p.hasInvalidColor();
        } else if (this.openingDone) {
            return p.hasInvalidColor();
        } else if (played == 5) {
            if (!p.hasInvalidColor()) {
                return false;
            }
            return !this.isForbidden(x, y);
        } else if (played == 6) {
            // Indices 4 and 5 hold moves 5 and 6. Those target cells are occupied, so no free-cell
            // test is made in this case.
            Stone first_stone = (Stone) this.moves.moves.get(4);
            Stone second_stone = (Stone) this.moves.moves.get(5);
            if ((first_stone == null) || (second_stone == null)) {
                return false;
            }
            return ((x == first_stone.x) && (y == first_stone.y)) || ((x == second_stone.x) && (y == second_stone.y));
        } else {
            return p.hasInvalidColor();
        }
    }

    /**
     * Requires p1, p2 in one row and e, f in one row using the same two columns in either pairing,
     * and c, d in one row. Each of the four branches then reduces to c.x + d.x == p1.x + p2.x.
     * Example: p1 (5,7), p2 (9,7), e (5,8), f (9,8), c (6,3), d (8,3) give 6 - 5 == 9 - 8, so
     * true; the rows of c and d are not tied to the others.
     */
    private boolean isSplitPairPattern(
            Point p1, Point p2, Point c, Point d, Point e, Point f) {
        if (!(p1.y == p2.y && e.y == f.y)) {
            return false;
        }
        if (!((p1.x == e.x && p2.x == f.x) || (p1.x == f.x && p2.x == e.x))) {
            return false;
        }
        if (!(c.y == d.y)) {
            return false;
        }
        if (p2.x > p1.x) {
            if (d.x > c.x) {
                return c.x - p1.x == p2.x - d.x;
            } else {
                return d.x - p1.x == p2.x - c.x;
            }
        } else if (d.x > c.x) {
            return c.x - p2.x == p1.x - d.x;
        } else {
            return d.x - p2.x == p1.x - c.x;
        }
    }

    /**
     * Column twin of isSplitPairPattern: one column within each pair, matching rows between the p
     * and e, f pairs, and c.y + d.y == p1.y + p2.y through whichever branch applies.
     */
    private boolean isVerticalTwoPattern(
            Point p1, Point p2, Point c, Point d, Point e, Point f) {
        if (!(p1.x == p2.x && e.x == f.x)) {
            return false;
        }
        if (!((p1.y == e.y && p2.y == f.y) || (p1.y == f.y && p2.y == e.y))) {
            return false;
        }
        if (!(c.x == d.x)) {
            return false;
        }
        if (p2.y > p1.y) {
            if (d.y > c.y) {
                return c.y - p1.y == p2.y - d.y;
            } else {
                return d.y - p1.y == p2.y - c.y;
            }
        } else if (d.y > c.y) {
            return c.y - p2.y == p1.y - d.y;
        } else {
            return d.y - p2.y == p1.y - c.y;
        }
    }

    /**
     * True when p1, p2 are diagonal neighbours, c, d are diagonal neighbours, and each of p1 and
     * p2 takes the column of one of c, d and the row of the other, so the four fill a 2 by 2 block
     * on crossing diagonals. Example: c (6,6), d (7,7), p1 (6,7), p2 (7,6).
     */
    private boolean isPairedDiagonalShape(Point p1, Point p2, Point c, Point d) {
        return (Math.abs(p2.x - p1.x) == 1 && Math.abs(p2.y - p1.y) == 1 && (((Math.abs(d.x - c.x) == 1 && Math.abs(d.y - c.y) == 1)
                && ((p1.x == c.x || p1.x == d.x)
                && (p2.x == c.x || p2.x == d.x))
                && (((p1.x != c.x || p1.y == d.y) && (p1.x != d.x || p1.y == c.y))
                && ((p2.x != c.x || p2.y == d.y) && (p2.x != d.x || p2.y == c.y))))));
    }

    /**
     * Runs the four bent shapes first with p1, p2 as the pair and c, d as the open pair, then with
     * c or d moved into the pair slot and p2 into the open pair. In the call from
     * matchesForbiddenPattern this pairs move 1 with move 3, with move 5 or with the candidate.
     * The first match wins.
     */
    private boolean hasBentThree(Point p1, Point p2, Point c, Point d, Point e, Point f) {
        if (this.isBentRowThree(p1, p2, c, d, e, f)) {
            return true;
        }
        if (this.isBentColumnThree(p1, p2, c, d, e, f)) {
            return true;
        }
        if (this.isBentRowThreeMirror(p1, p2, c, d, e, f)) {
            return true;
        }
        if (this.isBentColumnThreeMirror(p1, p2, c, d, e, f)) {
            return true;
        }
        if (this.isBentRowThree(p1, c, p2, d, e, f)) {
            return true;
        }
        if (this.isBentRowThree(p1, d, p2, c, e, f)) {
            return true;
        }
        if (this.isBentRowThreeMirror(p1, c, p2, d, e, f)) {
            return true;
        }
        if (this.isBentRowThreeMirror(p1, d, p2, c, e, f)) {
            return true;
        }
        if (this.isBentColumnThree(p1, c, p2, d, e, f)) {
            return true;
        }
        if (this.isBentColumnThree(p1, d, p2, c, e, f)) {
            return true;
        }
        if (this.isBentColumnThreeMirror(p1, c, p2, d, e, f)) {
            return true;
        }
        return this.isBentColumnThreeMirror(p1, d, p2, c, e, f);
    }

    /**
     * ownFirst is the right one of p1, p2 and must sit two columns right of ownSecond and one row
     * above it; e and f share the column between them and the same two rows; c and d must share
     * the midpoint of ownFirst and ownSecond. Example: own (8,6) and (6,7), others (7,6) and
     * (7,7), open (9,6) and (5,7) give offsets (1,0) on both sides, so true.
     */
    private boolean isBentRowThree(Point p1, Point p2, Point c, Point d, Point e, Point f) {
        Point ownFirst;
        Point ownSecond;
        if (p2.x > p1.x) {
            ownFirst = new Point(p2);
            ownSecond = new Point(p1);
        } else {
            ownFirst = new Point(p1);
            ownSecond = new Point(p2);
        }
        Point otherFirst;
        Point otherSecond;
        if (e.y > f.y) {
            otherFirst = new Point(f);
            otherSecond = new Point(e);
        } else {
            otherFirst = new Point(e);
            otherSecond = new Point(f);
        }
        Point openFirst;
        Point openSecond;
        if (d.x > c.x) {
            openFirst = new Point(d);
            openSecond = new Point(c);
        } else {
            openFirst = new Point(c);
            openSecond = new Point(d);
        }
        return otherFirst.x == otherSecond.x && ownFirst.y == otherFirst.y && ownSecond.y == otherSecond.y
                && ownFirst.x - ownSecond.x == 2 && ownSecond.y - ownFirst.y == 1
                && ownFirst.x - otherFirst.x == 1 && otherFirst.x - ownSecond.x == 1
                && openFirst.x - ownFirst.x == ownSecond.x - openSecond.x
                && openFirst.y - ownFirst.y == ownSecond.y - openSecond.y;
    }

    /**
     * Mirror of isBentRowThree: ownFirst is the left stone with ownSecond two columns right and
     * one row lower, the other pair in the column between, and openFirst the left one of c, d; the
     * midpoint rule on c and d is unchanged.
     */
    private boolean isBentRowThreeMirror(Point p1, Point p2, Point c, Point d, Point e, Point f) {
        Point ownFirst;
        Point ownSecond;
        if (p2.x > p1.x) {
            ownFirst = new Point(p1);
            ownSecond = new Point(p2);
        } else {
            ownFirst = new Point(p2);
            ownSecond = new Point(p1);
        }
        Point otherFirst;
        Point otherSecond;
        if (f.y > e.y) {
            otherFirst = new Point(e);
            otherSecond = new Point(f);
        } else {
            otherFirst = new Point(f);
            otherSecond = new Point(e);
        }
        Point openFirst;
        Point openSecond;
        if (d.x > c.x) {
            openFirst = new Point(c);
            openSecond = new Point(d);
        } else {
            openFirst = new Point(d);
            openSecond = new Point(c);
        }
        return otherFirst.x == otherSecond.x && ownFirst.y == otherFirst.y && ownSecond.y == otherSecond.y
                && ownSecond.x - ownFirst.x == 2 && ownSecond.y - ownFirst.y == 1
                && otherFirst.x - ownFirst.x == 1 && ownSecond.x - otherFirst.x == 1
                && openFirst.x - ownFirst.x == ownSecond.x - openSecond.x
                && openFirst.y - ownFirst.y == ownSecond.y - openSecond.y;
    }

    /**
     * Column form: p1 and p2 share a column with ownFirst the one of smaller y; e and f sit in the
     * same two rows, otherFirst two columns right of otherSecond with the p column between; c and
     * d must share the midpoint of e and f. Example: own (7,6), (7,7), others (8,6), (6,7), open
     * (9,6), (5,7).
     */
    private boolean isBentColumnThree(Point p1, Point p2, Point c, Point d, Point e, Point f) {
        Point otherFirst;
        Point otherSecond;
        if (f.x < e.x) {
            otherFirst = new Point(e);
            otherSecond = new Point(f);
        } else {
            otherFirst = new Point(f);
            otherSecond = new Point(e);
        }
        Point ownFirst;
        Point ownSecond;
        if (p2.y > p1.y) {
            ownFirst = new Point(p1);
            ownSecond = new Point(p2);
        } else {
            ownFirst = new Point(p2);
            ownSecond = new Point(p1);
        }
        Point openFirst;
        Point openSecond;
        if (d.x < c.x) {
            openFirst = new Point(c);
            openSecond = new Point(d);
        } else {
            openFirst = new Point(d);
            openSecond = new Point(c);
        }
        return ownFirst.x == ownSecond.x && ownFirst.y == otherFirst.y && ownSecond.y == otherSecond.y
                && otherFirst.x - otherSecond.x == 2 && otherSecond.y - otherFirst.y == 1
                && otherFirst.x - ownFirst.x == 1 && ownFirst.x - otherSecond.x == 1
                && openFirst.x - otherFirst.x == otherSecond.x - openSecond.x
                && openFirst.y - otherFirst.y == otherSecond.y - openSecond.y;
    }

    /**
     * Mirror of isBentColumnThree with otherFirst the left one of e, f, otherSecond two columns
     * right of it, and openFirst the left one of c, d.
     */
    private boolean isBentColumnThreeMirror(Point p1, Point p2, Point c, Point d, Point e, Point f) {
        Point otherFirst;
        Point otherSecond;
        if (f.x > e.x) {
            otherFirst = new Point(e);
            otherSecond = new Point(f);
        } else {
            otherFirst = new Point(f);
            otherSecond = new Point(e);
        }
        Point ownFirst;
        Point ownSecond;
        if (p2.y > p1.y) {
            ownFirst = new Point(p1);
            ownSecond = new Point(p2);
        } else {
            ownFirst = new Point(p2);
            ownSecond = new Point(p1);
        }
        Point openFirst;
        Point openSecond;
        if (d.x > c.x) {
            openFirst = new Point(c);
            openSecond = new Point(d);
        } else {
            openFirst = new Point(d);
            openSecond = new Point(c);
        }
        return ownFirst.x == ownSecond.x && ownFirst.y == otherFirst.y && ownSecond.y == otherSecond.y
                && otherSecond.x - otherFirst.x == 2 && otherSecond.y - otherFirst.y == 1
                && ownFirst.x - otherFirst.x == 1 && otherSecond.x - ownFirst.x == 1
                && openFirst.x - otherFirst.x == otherSecond.x - openSecond.x
                && openFirst.y - otherFirst.y == otherSecond.y - openSecond.y;
    }

    /**
     * Both pairs must lie along the direction where x grows as y shrinks, with e, f spanning one
     * column more than p1, p2. c and d then relate to the ordered own pair with axes exchanged.
     * Example: own (8,6), (6,8), others (8,5), (5,8), open (9,6), (6,9) give spans 2 and 3 and
     * exchanged offsets (1,0) and (0,1), so true.
     */
    private boolean isSteppedDiagonalThree(Point p1, Point p2, Point c, Point d, Point e, Point f) {
        Point ownFirst;
        Point ownSecond;
        if (p2.x > p1.x) {
            ownFirst = new Point(p2);
            ownSecond = new Point(p1);
        } else {
            ownFirst = new Point(p1);
            ownSecond = new Point(p2);
        }
        Point otherFirst;
        Point otherSecond;
        if (f.x > e.x) {
            otherFirst = new Point(f);
            otherSecond = new Point(e);
        } else {
            otherFirst = new Point(e);
            otherSecond = new Point(f);
        }
        Point openFirst;
        Point openSecond;
        if (d.x > c.x) {
            openFirst = new Point(d);
            openSecond = new Point(c);
        } else {
            openFirst = new Point(c);
            openSecond = new Point(d);
        }
        int ownSpan = ownFirst.x - ownSecond.x;
        if (ownSpan != ownSecond.y - ownFirst.y) {
            return false;
        }
        int otherSpan = otherFirst.x - otherSecond.x;
        if (otherSpan != otherSecond.y - otherFirst.y) {
            return false;
        }
        if (otherSpan - 1 != ownSpan) {
            return false;
        }
        return openFirst.x - ownFirst.x == openSecond.y - ownSecond.y
                && openFirst.y - ownFirst.y == openSecond.x - ownSecond.x;
    }

    /**
     * Same as isSteppedDiagonalThree along the x == y direction, each pair ordered left first,
     * with the exchanged-axis offset taken from ownFirst to openFirst and from openSecond to
     * ownSecond.
     */
    private boolean isSteppedDiagonalThreeMirror(Point p1, Point p2, Point c, Point d, Point e, Point f) {
        Point ownFirst;
        Point ownSecond;
        if (p2.x > p1.x) {
            ownFirst = new Point(p1);
            ownSecond = new Point(p2);
        } else {
            ownFirst = new Point(p2);
            ownSecond = new Point(p1);
        }
        Point otherFirst;
        Point otherSecond;
        if (f.x > e.x) {
            otherFirst = new Point(e);
            otherSecond = new Point(f);
        } else {
            otherFirst = new Point(f);
            otherSecond = new Point(e);
        }
        Point openFirst;
        Point openSecond;
        if (d.x > c.x) {
            openFirst = new Point(c);
            openSecond = new Point(d);
        } else {
            openFirst = new Point(d);
            openSecond = new Point(c);
        }
        int ownSpan = ownSecond.x - ownFirst.x;
        if (ownSpan != ownSecond.y - ownFirst.y) {
            return false;
        }
        int otherSpan = otherSecond.x - otherFirst.x;
        if (otherSpan != otherSecond.y - otherFirst.y) {
            return false;
        }
        if (otherSpan - 1 != ownSpan) {
            return false;
        }
        return openFirst.x - ownFirst.x == ownSecond.y - openSecond.y
                && openFirst.y - ownFirst.y == ownSecond.x - openSecond.x;
    }

    /**
     * Fixes the spans: p1, p2 two columns apart and e, f one apart, both where x grows as y
     * shrinks. c and d are then checked against the other pair, not the own pair, with axes
     * exchanged.
     */
    private boolean isSteppedThreeOffsetA(Point p1, Point p2, Point c, Point d, Point e, Point f) {
        Point ownFirst;
        Point ownSecond;
        if (p2.x > p1.x) {
            ownFirst = new Point(p2);
            ownSecond = new Point(p1);
        } else {
            ownFirst = new Point(p1);
            ownSecond = new Point(p2);
        }
        Point otherFirst;
        Point otherSecond;
        if (f.x > e.x) {
            otherFirst = new Point(f);
            otherSecond = new Point(e);
        } else {
            otherFirst = new Point(e);
            otherSecond = new Point(f);
        }
        Point openFirst;
        Point openSecond;
        if (d.x > c.x) {
            openFirst = new Point(d);
            openSecond = new Point(c);
        } else {
            openFirst = new Point(c);
            openSecond = new Point(d);
        }
        int ownSpan = ownFirst.x - ownSecond.x;
        if (ownSpan != ownSecond.y - ownFirst.y) {
            return false;
        }
        if (ownSpan != 2) {
            return false;
        }
        int otherSpan = otherFirst.x - otherSecond.x;
        if (otherSpan != otherSecond.y - otherFirst.y) {
            return false;
        }
        if (otherSpan != 1) {
            return false;
        }
        return openFirst.x - otherFirst.x == openSecond.y - otherSecond.y
                && openFirst.y - otherFirst.y == openSecond.x - otherSecond.x;
    }

    /**
     * x == y counterpart of isSteppedThreeOffsetA, each pair ordered left first.
     */
    private boolean isSteppedThreeOffsetB(Point p1, Point p2, Point c, Point d, Point e, Point f) {
        Point ownFirst;
        Point ownSecond;
        if (p2.x > p1.x) {
            ownFirst = new Point(p1);
            ownSecond = new Point(p2);
        } else {
            ownFirst = new Point(p2);
            ownSecond = new Point(p1);
        }
        Point otherFirst;
        Point otherSecond;
        if (f.x > e.x) {
            otherFirst = new Point(e);
            otherSecond = new Point(f);
        } else {
            otherFirst = new Point(f);
            otherSecond = new Point(e);
        }
        Point openFirst;
        Point openSecond;
        if (d.x > c.x) {
            openFirst = new Point(c);
            openSecond = new Point(d);
        } else {
            openFirst = new Point(d);
            openSecond = new Point(c);
        }
        int ownSpan = ownSecond.x - ownFirst.x;
        if (ownSpan != ownSecond.y - ownFirst.y) {
            return false;
        }
        if (ownSpan != 2) {
            return false;
        }
        int otherSpan = otherSecond.x - otherFirst.x;
        if (otherSpan != otherSecond.y - otherFirst.y) {
            return false;
        }
        if (otherSpan != 1) {
            return false;
        }
        return openFirst.x - otherFirst.x == otherSecond.y - openSecond.y
                && openFirst.y - otherFirst.y == otherSecond.x - openSecond.x;
    }

    /**
     * p1 and p2 must be distinct diagonal partners, and e, f the same pair shifted by one vector
     * (e - p1 == f - p2). Neither e nor f may be a straight neighbour of p1, that is at Manhattan
     * distance 1. c and d are then tested against p1 and p2 with axes exchanged, in both orders,
     * with the sign pattern chosen by which diagonal holds p1 and p2.
     */
    private boolean isSlantedThree(Point p1, Point p2, Point c, Point d, Point e, Point f) {
        boolean result = false;
        if (p1.x != p2.x && p1.y != p2.y && Math.abs(p1.x - p2.x) == Math.abs(p1.y - p2.y)
                && e.x - p1.x == f.x - p2.x && e.y - p1.y == f.y - p2.y) {
            // Example: p1 (5,5), p2 (7,7), e (5,7), f (7,9) give steps 2 and 6, so the c, d tests
            // run.
            int firstStep = Math.abs(e.x - p1.x) + Math.abs(e.y - p1.y);
            int secondStep = Math.abs(f.x - p1.x) + Math.abs(f.y - p1.y);
            if (firstStep != 1 && secondStep != 1) {
                if (this.isDiagonalLine(p1, p2)) {
                    if (c.x - p1.x == p2.y - d.y && c.y - p1.y == p2.x - d.x) {
                        result = true;
                    } else if (d.x - p1.x == p2.y - c.y && d.y - p1.y == p2.x - c.x) {
                        result = true;
                    }
                } else if (c.x - p1.x == d.y - p2.y && c.y - p1.y == d.x - p2.x) {
                    result = true;
                } else if (d.x - p1.x == c.y - p2.y && d.y - p1.y == c.x - p2.x) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Accepts when p1, p2 are distinct diagonal partners and both e, f and c, d are placed
     * symmetrically about their midpoint, each pair summing to p1 + p2. Example: p1 (5,5), p2
     * (7,7), e (5,7), f (7,5), c (6,4), d (6,8).
     */
    private boolean isSlantedJump(Point p1, Point p2, Point c, Point d, Point e, Point f) {
        boolean result = false;
        if (p1.x != p2.x && p1.y != p2.y && Math.abs(p1.x - p2.x) == Math.abs(p1.y - p2.y)
                && e.x - p1.x == p2.x - f.x && e.y - p1.y == p2.y - f.y) {
            if (c.x - p1.x == p2.x - d.x && c.y - p1.y == p2.y - d.y) {
                result = true;
            } else if (d.x - p1.x == p2.x - c.x && d.y - p1.y == p2.y - c.y) {
                result = true;
            }
        }
        return result;
    }

    /**
     * The first test refuses four points that all share one column or all share one row. e and f
     * must then meet both offset equalities against p1 and p2, and c, d must sum to p1 + p2 in
     * either order.
     */
    private boolean isOffsetDiagonalThree(Point p1, Point p2, Point c, Point d, Point e, Point f) {
        boolean result = false;
        if ((p1.x != p2.x || p1.x != e.x || p1.x != f.x)
                && (p1.y != p2.y || p1.y != e.y || p1.y != f.y)) {
            if (p1.x - e.x == p2.x - f.x && p1.y - e.y == p2.y - f.y) {
                if (p1.x - f.x == p2.x - e.x && p1.y - f.y == p2.y - e.y) {
                    if (c.x - p1.x == p2.x - d.x && c.y - p1.y == p2.y - d.y) {
                        result = true;
                    } else if (d.x - p1.x == p2.x - c.x && d.y - p1.y == p2.y - c.y) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * After the same row and column refusal, e and f must satisfy p1 - e == f - p2 and p1 - f == e
     * - p2, which put e + f at p1 + p2, and c, d must share that same sum.
     */
    private boolean isOffsetDiagonalThreeAlt(Point p1, Point p2, Point c, Point d, Point e, Point f) {
        boolean result = false;
        if ((p1.x != p2.x || p1.x != e.x || p1.x != f.x)
                && (p1.y != p2.y || p1.y != e.y || p1.y != f.y)) {
            if (p1.x - e.x == f.x - p2.x && p1.y - e.y == f.y - p2.y) {
                if (p1.x - f.x == e.x - p2.x && p1.y - f.y == e.y - p2.y) {
                    if (c.x - p1.x == p2.x - d.x && c.y - p1.y == p2.y - d.y) {
                        result = true;
                    } else if (d.x - p1.x == p2.x - c.x && d.y - p1.y == p2.y - c.y) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * p1 and p2 share a column and e's row lies midway between them; f shares e's row, and c, d
     * share a column mirrored about e's row at a non-zero distance. The columns of e, f and c, d
     * are otherwise free. Example: p1 (7,5), p2 (7,9), e (3,7), f (10,7), c (2,8), d (2,6) give
     * gaps 2 and 2 and offset 1, so true.
     */
    private boolean isVerticalOpenThree(Point p1, Point p2, Point c, Point d, Point e, Point f) {
        boolean result = false;
        int firstGap = e.y - p1.y;
        int secondGap = p2.y - e.y;
        if (p1.x == p2.x && c.x == d.x && firstGap == secondGap && e.y == f.y) {
            int offset = c.y - e.y;
            // A zero offset would put c and d both in e's row of one column, that is on the same
            // cell.
            if (offset == e.y - d.y && offset != 0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * isVerticalOpenThree with rows and columns exchanged: e's column midway between p1 and p2 in
     * one row, and c, d mirrored about e's column.
     */
    private boolean isHorizontalOpenThree(Point p1, Point p2, Point c, Point d, Point e, Point f) {
        boolean result = false;
        int firstGap = e.x - p1.x;
        int secondGap = p2.x - e.x;
        if (p1.y == p2.y && c.y == d.y && firstGap == secondGap && e.x == f.x) {
            int offset = c.x - e.x;
            if (offset == e.x - d.x && offset != 0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Roles of p1 and e swap: e and f share a column with p1's row midway between them, p2 shares
     * p1's row, and c, d share a column mirrored about p1's row. Example: e (4,5), f (4,9), p1
     * (8,7), p2 (2,7), c (6,8), d (6,6).
     */
    private boolean isVerticalGapThree(Point p1, Point p2, Point c, Point d, Point e, Point f) {
        boolean result = false;
        int firstGap = p1.y - e.y;
        int secondGap = f.y - p1.y;
        if (e.x == f.x && c.x == d.x && firstGap == secondGap && p1.y == p2.y) {
            int offset = c.y - p1.y;
            if (offset == p1.y - d.y && offset != 0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Row form of isVerticalGapThree: p1's column midway between e and f in one row, p2 in p1's
     * column, and c, d mirrored about p1's column.
     */
    private boolean isHorizontalGapThree(Point p1, Point p2, Point c, Point d, Point e, Point f) {
        boolean result = false;
        int firstGap = p1.x - e.x;
        int secondGap = f.x - p1.x;
        if (e.y == f.y && c.y == d.y && firstGap == secondGap && p1.x == p2.x) {
            int offset = c.x - p1.x;
            if (offset == p1.x - d.x && offset != 0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Requires p1, p2, e, f to form the 2 by 2 block checked by isPairedDiagonalShape, and c, d to
     * differ in both row and column. Because p1 and p2 are then diagonal neighbours, exactly one
     * branch runs; it orders both pairs and hands them to isCrossedThree with the pair on the x ==
     * y direction in the first two slots.
     */
    private boolean isCrossedDiagonalThree(Point p1, Point p2, Point c, Point d, Point e, Point f) {
        boolean result = false;
        if (this.isPairedDiagonalShape(p1, p2, e, f) && c.x != d.x && c.y != d.y) {
            if ((p1.x < p2.x && p1.y < p2.y) || (p1.x > p2.x && p1.y > p2.y)) {
                Point ownFirst;
                Point ownSecond;
                if (p1.x < p2.x && p1.y < p2.y) {
                    ownFirst = new Point(p1.x, p1.y);
                    ownSecond = new Point(p2.x, p2.y);
                } else {
                    ownSecond = new Point(p1.x, p1.y);
                    ownFirst = new Point(p2.x, p2.y);
                }
                Point otherFirst;
                Point otherSecond;
                // In the block e and f lie on the other diagonal, so otherFirst is whichever of
                // them has the larger x and smaller y.
                if (e.x > f.x && e.y < f.y) {
                    otherFirst = new Point(e.x, e.y);
                    otherSecond = new Point(f.x, f.y);
                } else {
                    otherSecond = new Point(e.x, e.y);
                    otherFirst = new Point(f.x, f.y);
                }
                result = this.isCrossedThree(ownFirst, ownSecond, c, d, otherFirst, otherSecond);
            } else if ((p1.x > p2.x && p1.y < p2.y) || (p1.x < p2.x && p1.y > p2.y)) {
                Point ownFirst;
                Point ownSecond;
                if (p1.x > p2.x && p1.y < p2.y) {
                    ownFirst = new Point(p1.x, p1.y);
                    ownSecond = new Point(p2.x, p2.y);
                } else {
                    ownSecond = new Point(p1.x, p1.y);
                    ownFirst = new Point(p2.x, p2.y);
                }
                Point otherFirst;
                Point otherSecond;
                if (e.x < f.x && e.y < f.y) {
                    otherFirst = new Point(e.x, e.y);
                    otherSecond = new Point(f.x, f.y);
                } else {
                    otherSecond = new Point(e.x, e.y);
                    otherFirst = new Point(f.x, f.y);
                }
                result = this.isCrossedThree(otherFirst, otherSecond, c, d, ownFirst, ownSecond);
            }
        }
        return result;
    }

    /**
     * p2 must lie on the x == y direction from p1, and e, f as well as c, d must each be
     * reflections of each other across that line through p1. Example: p1 (7,7), e (8,6), f (6,8).
     */
    private boolean isMainDiagonalFour(Point p1, Point p2, Point c, Point d, Point e, Point f) {
        return p2.x - p1.x == p2.y - p1.y
                && e.x - p1.x == f.y - p1.y
                && e.y - p1.y == f.x - p1.x
                && c.x - p1.x == d.y - p1.y
                && c.y - p1.y == d.x - p1.x;
    }

    /**
     * Anti-diagonal form: p2 on the direction where x grows as y shrinks, and each pair reflects
     * across that line through p1, so e - p1 = (a, b) pairs with f - p1 = (-b, -a).
     */
    private boolean isAntiDiagonalFour(Point p1, Point p2, Point c, Point d, Point e, Point f) {
        return p2.x - p1.x == p1.y - p2.y
                && e.x - p1.x == p1.y - f.y
                && e.y - p1.y == p1.x - f.x
                && c.x - p1.x == p1.y - d.y
                && c.y - p1.y == p1.x - d.x;
    }

    // Takes back the stone of move 5 or move 6 that lies on (x, y).
    public boolean tryTakeBack(int x, int y) {
        boolean captured;
        // Works only with exactly six recorded moves; history indices 4 and 5 hold moves 5 and 6,
        // and any other count or cell returns false with nothing changed.
        if (this.moves.moves.size() != 6) {
            captured = false;
        } else {
            // A null in either slot refuses the take-back.
            Stone first = (Stone) this.moves.moves.get(4);
            Stone second = (Stone) this.moves.moves.get(5);
            if (first == null) {
                captured = false;
            } else if (second == null) {
                captured = false;
            } else if (first.x == x && first.y == y) {
                // Removing index 4 shifts move 6 down into that slot, so its history entry is
                // renumbered to 5 and the history again reads as five numbered moves.
                Stone first2=this.getCell(x, y);
                if (first2 == null) {
                    captured = false;
                } else {
                    first2.color=0;
                    this.moves.moves.remove(4);
                    second.mark=5;
                    captured = true;
                }

            } else if (second.x == x && second.y == y) {
                // Taking back move 6 just drops the last entry, leaving five moves.
                Stone first2=this.getCell(x, y);
                if (first2 == null) {
                    captured = false;
                } else {
                    first2.color=0;
                    this.moves.moves.remove(5);
                    captured = true;
                }
            } else {
                captured = false;
            }
        }
        return captured;
    }

    /**
     * Returns {code, flag}. Code -1 means nothing changed, 1 a take-back, -10 a second or third
     * stone outside its square, -11 a forbidden fifth stone; otherwise the stone is placed and
     * code is 0, or from the ninth stone the level found by getThreatLevel and evaluateStone. flag
     * is true after move 5 while the opening is open, false after a colour 1 move or a take-back,
     * and true otherwise.
     */
    public Object[] tryPlace(int x, int y, int color) {
        // The defaults stand for a refused move, so every empty branch below returns {-1, true}.
        Object[] result = {-1, true};
        Stone stone;
        if (!BoardUtil.inRange(this.size, x, y)) {
        } else {
            int played_moves = this.moves.moves.size();
            // At six moves before the opening ends, any click is a take-back request, so the
            // colour and cell checks are skipped; a miss leaves the defaults.
            if ((played_moves == 6) && (!this.openingDone)) {
                if (this.tryTakeBack(x, y)) {
                    this.openingDone = true;
                    result[0] = 1;
                    result[1] = false;
                }
            } else if (!BoardUtil.isValidColor(color)) {
            } else {
                // The cell must exist and be free, or the defaults stand.
                stone = this.getCell(x, y);
                if (stone == null) {
                } else if (!stone.hasInvalidColor()) {
                } else if ((played_moves == 1) && (x < 6 || y < 6 || x > 8 || y > 8)) {
                    // played_moves counts earlier moves, so 1 means the second stone, which must
                    // lie in columns and rows 6..8; for the third stone (played 2) the range
                    // widens to 5..9.
                    result[0] = -10;
                } else if ((played_moves == 2) && (x < 5 || y < 5 || x > 9 || y > 9)) {
                    result[0] = -10;
                } else if (played_moves == 5 && !this.openingDone && this.isForbidden(x, y)) {
                    // A take-back leaves five moves again, so the openingDone test lets the
                    // replacement stone in without the forbidden check.
                    result[0] = -11;
                } else {
                    result[0] = 0;
                    // Scoring starts at the ninth stone and is done before the stone is written,
                    // since getThreatLevel and evaluateStone both treat (x, y) as holding the
                    // colour. Example: eight moves, colour 1 and a row run of 5 through (x, y)
                    // give code 20. The stone is written below whatever code results.
                    if (played_moves >= 8) {
                        int temp_behavior;
                        // Only colour 1 has overlines counted as level 2 and runs the double-four
                        // and double-three test; other colours only tell a five (20) from nothing
                        // (0).
                        boolean is_black=(color==1);
                        temp_behavior = this.getThreatLevel(x,y,color, is_black);
                        if (temp_behavior == 2) {
                            result[0] = -21;
                        } else if (temp_behavior == 1) {
                            result[0] = 20;
                        } else {
                            if (is_black) {
                                result[0] = this.evaluateStone(x, y, color);
                            } else {
                                result[0] = 0;
                            }
                        }
                    }
                    // The board cell and the new history entry get the same move number, one past
                    // the earlier count; the undo methods use the history entry to find the cell
                    // again.
                    int temp_mark_val = played_moves + 1;
                    stone.color=color;
                    stone.mark=temp_mark_val;
                    this.moves.moves.add(new Stone(x, y, color, temp_mark_val));
                    // After move 5 while the opening is open, the flag stays true whatever colour
                    // moved.
                    if ((temp_mark_val == 5) && (!this.openingDone)) {
                        result[1] = true;
                    } else if (color == 1) {
                        result[1] = false;
                    } else {
                        result[1] = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Records a move without opening rules or scoring. An invalid colour gives -1; coordinates
     * failing BoardUtil.inRange add a history entry at (-1, -1) with the next number and return 0;
     * a free cell gets colour, number and a history entry and returns 0; an occupied or missing
     * cell gives -1.
     */
    public int placePreset(int x, int y, int color) {
        Stone stone;
        int result = -1;
        if (!BoardUtil.isValidColor(color)) {
        }
        else {
            int played_moves = this.moves.moves.size();
            int temp_mark_val = played_moves + 1;
            if (!BoardUtil.inRange(this.size, x, y)) {
                this.moves.moves.add(new Stone(-1, -1, color, temp_mark_val));
                result = 0;
            }
            else {
                stone = this.getCell(x, y);
                if (stone == null) {
                }
                else if (!stone.hasInvalidColor()) {
                }
                else {
                    stone.color=color;
                    stone.mark=temp_mark_val;
                    this.moves.moves.add(new Stone(x, y, color, temp_mark_val));
                    result = 0;
                }
            }
        }
        return result;
    }

    /**
     * Fixed corners (4,4) and (10,10), independent of size.
     */
    public Rect getOuterRect() {
        return new Rect(4, 4, 10, 10);
    }

    /**
     * A non-null target is cleared first, and points are added only with exactly two moves
     * recorded. It lists each cell of the 5..9 square in both axes except the two recorded
     * positions, so two moves inside the square give 25 - 2 = 23 points. Occupancy is not read
     * beyond those two positions.
     */
    public void fillSecondMoveCandidates(ArrayList target) {
        if (target == null) {
            return;
        }
        target.clear();
        if (this.moves.moves.size() != 2) {
            return;
        }
        Stone firstMove = (Stone)this.moves.moves.get(0);
        if (firstMove == null) {
            return;
        }
        int firstX = firstMove.x;
        int firstY = firstMove.y;
        Stone secondMove = (Stone)this.moves.moves.get(1);
        if (secondMove == null) {
            return;
        }
        int secondX = secondMove.x;
        int secondY = secondMove.y;

        for (int x = 5; x < 10; x++) {
            for (int y = 5; y < 10; y++) {
                if ((x == firstX) && (y == firstY)) {
                    continue;
                }
                if ((x == secondX) && (y == secondY)) {
                    continue;
                }
                target.add(new Point(x, y));
            }
        }
    }

    /**
     * Delegates to matchesForbiddenPattern, which answers true for any history length other than
     * five, so this is a real test only while exactly five moves are recorded.
     */
    public boolean isForbidden(int x, int y) {
        return this.matchesForbiddenPattern(x, y);
    }

    // Records a move without a board position for the given color.
    public Object[] applyPass(int color) {
        // Only allowed after a take-back has set openingDone and with at least one move recorded.
        // The new entry takes the next move number and raises swapCount.
        Object[] result = {-1, true};
        int temp_moves_cnt = this.moves.moves.size();
        if (!this.openingDone || temp_moves_cnt < 1) {
            return result;
        }
        // A null last entry fails the instanceof test and leaves the defaults.
        Stone last_move = (Stone)this.moves.moves.get(temp_moves_cnt -1);
        if (!(last_move instanceof Stone)) {
            return result;
        }
        temp_moves_cnt=temp_moves_cnt+1;
        this.moves.moves.add(new Stone(-1, -1, color, temp_moves_cnt));
        // As in tryPlace, the flag is false after colour 1 and true after any other colour.
        if (color == 1) {
            result[1] = false;
        }
        else {
            result[1] = true;
        }
        this.swapCount = this.swapCount + 1;
        // Code 11 when the entry before this pass lies off the board, else 2.
        if (!BoardUtil.inRange(this.size, last_move.x, last_move.y)) {
            result[0] = 11;
        }
        else {
            result[0] = 2;
        }
        return result;
    }

    /**
     * Column counterpart of isHorizontalSplitThree: p1, p2, e and f share one column. c and d
     * either share a row mirrored about p1's column or, when e, p1, p2, f step by single rows, sit
     * at equal column distance from p1 with row offsets differing by one in the direction set by
     * e.
     */
    private boolean isVerticalSplitThree(Point p1, Point p2, Point c, Point d, Point e, Point f) {
        if (p1.x == p2.x && p1.x == e.x && p1.x == f.x) {
            if (c.y == d.y && p1.x - c.x == d.x - p1.x) {
                return true;
            }
            if (Math.abs(p1.y - e.y) == 1 && Math.abs(p1.y - p2.y) == 1 && Math.abs(p2.y - f.y) == 1) {
                if (Math.abs(p1.x - c.x) != Math.abs(d.x - p1.x)) {
                    return false;
                }
                int side1 = c.y - p1.y;
                int side2 = p1.y - d.y;
                if (e.y < p1.y) {
                    if (side1 >= 0 && side2 >= 0 && side1 - side2 == 1) {
                        return true;
                    }
                    if (side1 <= 0 && side2 <= 0 && side1 - side2 == 1) {
                        return true;
                    }
                }
                return (side1 >= 0 && side2 >= 0 && side1 - side2 == -1)
                        || (side1 <= 0 && side2 <= 0 && side1 - side2 == -1);

            }
        }
        return false;
    }

    /**
     * Removes the newest history entry, clears its cell, and copies its coordinates into
     * revert_stone, which must not be null. The flag is true when the count before undo was odd,
     * so undoing the ninth move gives true. openingDone and swapCount are left as they are.
     */
    public Object[] undoMove(Point revert_stone) {
        Object[] result = {-1, true};
        int temp_moves_cnt = this.moves.moves.size();
        if (temp_moves_cnt < 1) {
            return result;
        }
        Stone last_move = (Stone)this.moves.moves.get(temp_moves_cnt-1);
        if (!(last_move instanceof Stone)) {
            return result;
        }
        Stone temp_cell=this.getCell(last_move.x, last_move.y);
        // When getCell finds no cell, as for an off-board entry, only the history changes.
        if (temp_cell!=null) {
            temp_cell.color=0;
            temp_cell.mark=-1;
        }
        revert_stone.set(last_move.x, last_move.y);
        this.moves.moves.remove(temp_moves_cnt-1);
        if (temp_moves_cnt%2 != 0) {
            result[1]=true;
        } else {
            result[1]=false;
        }
        result[0] = 0;
        return result;
    }

    // Takes back the last two moves and reports their positions.
    public int undoTwoMoves(ArrayList target) {
        if (target == null) {
            return -1;
        }
        target.clear();
        int temp_moves_cnt = this.moves.moves.size();
        // At least seven moves must be recorded; a shorter history or a null entry returns -1 with
        // target left empty.
        if (temp_moves_cnt < 7) {
            return -1;
        }
        Stone last_move = (Stone) this.moves.moves.get(temp_moves_cnt - 1);
        Stone previous_move = (Stone) this.moves.moves.get(temp_moves_cnt - 2);
        if (last_move == null) {
            return -1;
        }
        if (previous_move == null) {
            return -1;
        }
        Stone last_cell = this.getCell(last_move.x, last_move.y);
        if (last_cell != null) {
            last_cell.color = 0;
            last_cell.mark = -1;
            // swapCount drops once for each of the two moves whose getCell lookup finds a cell;
            // entries without one leave it alone.
            this.swapCount--;
        }
        Stone previous_cell = this.getCell(previous_move.x, previous_move.y);
        if (previous_cell != null) {
            previous_cell.color = 0;
            previous_cell.mark = -1;
            this.swapCount--;
        }
        // The last index goes first: removing the lower index first would leave the last index
        // past the end, so the second removal would throw.
        this.moves.moves.remove(temp_moves_cnt - 1);
        this.moves.moves.remove(temp_moves_cnt - 2);
        // Positions are reported newest first; an entry without a board position reports (-1, -1).
        target.add(new Point(last_move.x, last_move.y));
        target.add(new Point(previous_move.x, previous_move.y));
        return 4;
    }

    /**
     * Eight or more recorded moves, the same count at which tryPlace starts scoring.
     */
    public boolean isPastOpening() {
        return this.moves.moves.size() >= 8;
    }

    /**
     * True only for an on-board cell that passes hasInvalidColor, the free-cell test used
     * throughout this class.
     */
    public boolean isEmptyCell(int x, int y) {
        boolean result = false;
        if (BoardUtil.inRange(this.size, x, y)) {
            Stone cell = this.getCell(x, y);
            if (cell != null && cell.hasInvalidColor()) {
                result = true;
            }
        }
        return result;
    }

    // Scans the row through (x, y): the first gap on each side, the stones past it and the
    // stones past the second gap. Returns -32 with the point that makes a four, -30 or -31
    // with the points that extend a three, -23 when both sides make a four, -40 for other
    // fours and overlong lines, else 0.
    private int evaluateRowThreat(int x, int y, int color, int opponent, Point first, Point second) {
        if ((first == null) || (second == null)) {
            return 0;
        }
        // Both out points are reset first, so after 0, -23 or -40 they read (-1, -1), and after
        // -32 or -31 only first holds a point.
        first.set(-1, -1);
        second.set(-1, -1);

        // leftState stays opponent when the scan hits the edge or an opponent stone and turns 0
        // only when it stops at a free cell; leftEnd is then that free gap cell.
        int leftCount = 0;
        int leftEnd = -1;
        int leftState = opponent;
        for (int step = 1; step <= this.size; step++) {
            leftEnd = x - step;
            if (leftEnd < 0) {
                break;
            }
            Stone cell = this.getCell(leftEnd, y);
            if (cell.color == color) {
                leftCount++;
                continue;
            }
            if (cell.hasInvalidColor()) {
                leftState = 0;
            }
            break;
        }
        // The left gap, filled with the colour, would complete a run over five along one of the
        // three other lines; the count helpers add 1 for the gap cell itself.
        boolean leftOverline = leftState == 0
                && (this.countVerticalRun(leftEnd, y, color) > 5
                || this.countDiagonalRun(leftEnd, y, color) > 5
                || this.countAntiDiagonalRun(leftEnd, y, color) > 5);

        // Past a free gap, farLeftCount counts colour stones beyond it and farLeftState records
        // whether that run ends at a second free cell.
        int farLeftEnd = -1;
        int farLeftCount = 0;
        int farLeftState = opponent;
        if (leftState != opponent) {
            for (int step = 1; step <= this.size; step++) {
                farLeftEnd = leftEnd - step;
                if (farLeftEnd < 0) {
                    break;
                }
                Stone cell = this.getCell(farLeftEnd, y);
                if (cell.color == color) {
                    farLeftCount++;
                    continue;
                }
                if (cell.hasInvalidColor()) {
                    farLeftState = 0;
                }
                break;
            }
        }
        // beyondLeftCount counts colour stones past the second gap; they decide whether extending
        // a three would lead into a longer line.
        int beyondLeftCount = 0;
        if (farLeftState != opponent) {
            for (int step = 1; step <= this.size; step++) {
                int column = farLeftEnd - step;
                if (column < 0 || this.getCell(column, y).color != color) {
                    break;
                }
                beyondLeftCount++;
            }
        }

        // The right side repeats the three scans from x + 1; rightEnd starts at size so that a
        // scan that never enters the loop still reads as off the board.
        int rightCount = 0;
        int rightEnd = this.size;
        int rightState = opponent;
        for (int step = 1; step < this.size; step++) {
            rightEnd = x + step;
            if (rightEnd >= this.size) {
                break;
            }
            Stone cell = this.getCell(rightEnd, y);
            if (cell.color == color) {
                rightCount++;
                continue;
            }
            if (cell.hasInvalidColor()) {
                rightState = 0;
            }
            break;
        }
        boolean rightOverline = rightState == 0
                && (this.countVerticalRun(rightEnd, y, color) > 5
                || this.countDiagonalRun(rightEnd, y, color) > 5
                || this.countAntiDiagonalRun(rightEnd, y, color) > 5);

        int farRightEnd = this.size;
        int farRightCount = 0;
        int farRightState = opponent;
        if (rightState != opponent) {
            for (int step = 1; step < this.size; step++) {
                farRightEnd = rightEnd + step;
                if (farRightEnd >= this.size) {
                    break;
                }
                Stone cell = this.getCell(farRightEnd, y);
                if (cell.color == color) {
                    farRightCount++;
                    continue;
                }
                if (cell.hasInvalidColor()) {
                    farRightState = 0;
                }
                break;
            }
        }
        int beyondRightCount = 0;
        if (farRightState != opponent) {
            for (int step = 1; step < this.size; step++) {
                int column = farRightEnd + step;
                if (column >= this.size || this.getCell(column, y).color != color) {
                    break;
                }
                beyondRightCount++;
            }
        }

        // Blocked by the edge or an opponent on both sides, the line cannot grow.
        if (leftState == opponent && rightState == opponent) {
            return 0;
        }
        // run counts the new stone plus its touching stones. A solid four becomes a four through
        // whichever open gap yields exactly five, that is a gap not followed by another colour
        // stone; otherwise -40.
        int run = leftCount + rightCount + 1;
        if (run == 4) {
            if (leftState == opponent) {
                if (rightEnd < this.size && farRightCount < 1) {
                    first.set(rightEnd, y);
                    return -32;
                }
            } else if (rightState == opponent) {
                if (leftEnd >= 0 && farLeftCount < 1) {
                    first.set(leftEnd, y);
                    return -32;
                }
            } else {
                if (leftEnd < 0 && farRightCount < 1) {
                    first.set(rightEnd, y);
                    return -32;
                }
                if (rightEnd >= this.size && farLeftCount < 1) {
                    first.set(leftEnd, y);
                    return -32;
                }
                // With both gaps open, a gap on the first or last column is chosen ahead of the
                // far-count tests.
                if (leftEnd == 0) {
                    first.set(leftEnd, y);
                    return -32;
                }
                if (rightEnd == this.size - 1) {
                    first.set(rightEnd, y);
                    return -32;
                }
                if (farLeftCount < 1) {
                    first.set(leftEnd, y);
                    return -32;
                }
                if (farRightCount < 1) {
                    first.set(rightEnd, y);
                    return -32;
                }
            }
            return -40;
        }
        // Gapped fours: filling the left gap joins run and farLeftCount. Example: stones at 3, 5,
        // 6 and 7 with x = 6 give run 3, leftEnd 4 and farLeftCount 1, so 3 + 1 == 4 and -32 with
        // (4, y), unless the right side also reaches four, which gives -23.
        if (run + farLeftCount == 4 && run + farRightCount == 4) {
            return -23;
        }
        if (run + farLeftCount == 4) {
            first.set(leftEnd, y);
            return -32;
        }
        if (run + farRightCount == 4) {
            first.set(rightEnd, y);
            return -32;
        }
        // A gap fill that would pass five makes an overline in this line, reported as -40 with no
        // point.
        if (run + farLeftCount > 4 || run + farRightCount > 4) {
            return -40;
        }
        // From here only threes remain, and they need free gaps on both sides.
        if (leftState == opponent || rightState == opponent) {
            return 0;
        }
        // If both gaps would make overlines in other lines, neither extension is usable.
        if (leftOverline && rightOverline) {
            return 0;
        }
        if (leftEnd < 0 || rightEnd >= this.size) {
            return 0;
        }
        // A solid three returns -30 with both gaps as its extension points unless stones beyond,
        // an opponent past a gap, or an overline at a gap spoil the side it must grow into.
        // Example away from the edges: stones at 6, 7 and 8 in row 7 with 4, 5, 9 and 10 free give
        // -30 with (5,7) and (9,7).
        if (run == 3) {
            // Stones beyond both second gaps would turn either extension into a longer broken
            // shape, so no three is reported.
            if (beyondLeftCount > 0 && beyondRightCount > 0) {
                return 0;
            }
            if (farLeftState == opponent && farRightState == opponent) {
                return 0;
            }
            // With the left gap on the first column only the right side can extend, so that side
            // must be clean: no overline, no opponent past the second gap and no stones beyond it.
            if (leftEnd == 0) {
                if (rightOverline) {
                    return 0;
                }
                if (farRightState == opponent) {
                    return 0;
                }
                if (beyondRightCount > 0) {
                    return 0;
                }
                first.set(leftEnd, y);
                second.set(rightEnd, y);
                return -30;
            }
            if (rightEnd == this.size - 1) {
                if (leftOverline) {
                    return 0;
                }
                if (farLeftState == opponent) {
                    return 0;
                }
                if (beyondLeftCount > 0) {
                    return 0;
                }
                first.set(leftEnd, y);
                second.set(rightEnd, y);
                return -30;
            }
            // An opponent past one second gap means the three must grow the other way, so only the
            // opposite side's overline and beyond stones are checked.
            if (farLeftState == opponent) {
                if (rightOverline) {
                    return 0;
                }
                if (beyondRightCount > 0) {
                    return 0;
                }
                first.set(leftEnd, y);
                second.set(rightEnd, y);
                return -30;
            }
            if (farRightState == opponent) {
                if (leftOverline) {
                    return 0;
                }
                if (beyondLeftCount > 0) {
                    return 0;
                }
                first.set(leftEnd, y);
                second.set(rightEnd, y);
                return -30;
            }
            // Stones beyond one second gap push growth to the other side in the same way.
            if (beyondLeftCount > 0) {
                if (rightOverline) {
                    return 0;
                }
                if (farRightState == opponent) {
                    return 0;
                }
                first.set(leftEnd, y);
                second.set(rightEnd, y);
                return -30;
            }
            if (beyondRightCount > 0) {
                if (leftOverline) {
                    return 0;
                }
                if (farLeftState == opponent) {
                    return 0;
                }
                first.set(leftEnd, y);
                second.set(rightEnd, y);
                return -30;
            }
            first.set(leftEnd, y);
            second.set(rightEnd, y);
            return -30;
        }
        // Split three: run plus the stones past the left gap make three, and the left gap is its
        // single fill point. Example: stones at 4, 6 and 7 with x = 7 give run 2, leftEnd 5 and
        // farLeftCount 1, so -31 with (5, y).
        if (run + farLeftCount == 3) {
            if (leftOverline) {
                return 0;
            }
            // Far stones on the right or stones beyond the second left gap make the shape longer
            // than a split three, and a far run ending at an opponent cannot open, so both give 0.
            if (farRightCount <= 0 && beyondLeftCount <= 0) {
                if (farLeftState == opponent) {
                    return 0;
                }
                first.set(leftEnd, y);
                return -31;
            }
            return 0;
        }
        // Mirror case for the right gap.
        if (run + farRightCount == 3) {
            if (rightOverline) {
                return 0;
            }
            if (farLeftCount <= 0 && beyondRightCount <= 0) {
                if (farRightState == opponent) {
                    return 0;
                }
                first.set(rightEnd, y);
                return -31;
            }
            return 0;
        }
        return 0;
    }

    // Same as evaluateRowThreat along the column through (x, y).
    private int evaluateColumnThreat(int x, int y, int color, int opponent, Point first, Point second) {
        if ((first == null) || (second == null)) {
            return 0;
        }
        first.set(-1, -1);
        second.set(-1, -1);

        // leftEnd and rightEnd here are rows above and below y; each decision below matches
        // evaluateRowThreat, with first and second holding (x, row).
        int leftCount = 0;
        int leftEnd = -1;
        int leftState = opponent;
        for (int step = 1; step <= this.size; step++) {
            leftEnd = y - step;
            if (leftEnd < 0) {
                break;
            }
            Stone cell = this.getCell(x, leftEnd);
            if (cell.color == color) {
                leftCount++;
                continue;
            }
            if (cell.hasInvalidColor()) {
                leftState = 0;
            }
            break;
        }
        // The overline check at a gap looks along the row and both diagonals, the three lines
        // other than this column.
        boolean leftOverline = leftState == 0
                && (this.countRowRun(x, leftEnd, color) > 5
                || this.countDiagonalRun(x, leftEnd, color) > 5
                || this.countAntiDiagonalRun(x, leftEnd, color) > 5);

        int farLeftEnd = -1;
        int farLeftCount = 0;
        int farLeftState = opponent;
        if (leftState != opponent) {
            for (int step = 1; step <= this.size; step++) {
                farLeftEnd = leftEnd - step;
                if (farLeftEnd < 0) {
                    break;
                }
                Stone cell = this.getCell(x, farLeftEnd);
                if (cell.color == color) {
                    farLeftCount++;
                    continue;
                }
                if (cell.hasInvalidColor()) {
                    farLeftState = 0;
                }
                break;
            }
        }
        int beyondLeftCount = 0;
        if (farLeftState != opponent) {
            for (int step = 1; step <= this.size; step++) {
                int row = farLeftEnd - step;
                if (row < 0 || this.getCell(x, row).color != color) {
                    break;
                }
                beyondLeftCount++;
            }
        }

        int rightCount = 0;
        int rightEnd = this.size;
        int rightState = opponent;
        for (int step = 1; step < this.size; step++) {
            rightEnd = y + step;
            if (rightEnd >= this.size) {
                break;
            }
            Stone cell = this.getCell(x, rightEnd);
            if (cell.color == color) {
                rightCount++;
                continue;
            }
            if (cell.hasInvalidColor()) {
                rightState = 0;
            }
            break;
        }
        boolean rightOverline = rightState == 0
                && (this.countRowRun(x, rightEnd, color) > 5
                || this.countDiagonalRun(x, rightEnd, color) > 5
                || this.countAntiDiagonalRun(x, rightEnd, color) > 5);

        int farRightEnd = this.size;
        int farRightCount = 0;
        int farRightState = opponent;
        if (rightState != opponent) {
            for (int step = 1; step < this.size; step++) {
                farRightEnd = rightEnd + step;
                if (farRightEnd >= this.size) {
                    break;
                }
                Stone cell = this.getCell(x, farRightEnd);
                if (cell.color == color) {
                    farRightCount++;
                    continue;
                }
                if (cell.hasInvalidColor()) {
                    farRightState = 0;
                }
                break;
            }
        }
        int beyondRightCount = 0;
        if (farRightState != opponent) {
            for (int step = 1; step < this.size; step++) {
                int row = farRightEnd + step;
                if (row >= this.size || this.getCell(x, row).color != color) {
                    break;
                }
                beyondRightCount++;
            }
        }

        if (leftState == opponent && rightState == opponent) {
            return 0;
        }
        int run = leftCount + rightCount + 1;
        if (run == 4) {
            if (leftState == opponent) {
                if (rightEnd < this.size && farRightCount < 1) {
                    first.set(x, rightEnd);
                    return -32;
                }
            } else if (rightState == opponent) {
                if (leftEnd >= 0 && farLeftCount < 1) {
                    first.set(x, leftEnd);
                    return -32;
                }
            } else {
                if (leftEnd < 0 && farRightCount < 1) {
                    first.set(x, rightEnd);
                    return -32;
                }
                if (rightEnd >= this.size && farLeftCount < 1) {
                    first.set(x, leftEnd);
                    return -32;
                }
                if (leftEnd == 0) {
                    first.set(x, leftEnd);
                    return -32;
                }
                if (rightEnd == this.size - 1) {
                    first.set(x, rightEnd);
                    return -32;
                }
                if (farLeftCount < 1) {
                    first.set(x, leftEnd);
                    return -32;
                }
                if (farRightCount < 1) {
                    first.set(x, rightEnd);
                    return -32;
                }
            }
            return -40;
        }
        if (run + farLeftCount == 4 && run + farRightCount == 4) {
            return -23;
        }
        if (run + farLeftCount == 4) {
            first.set(x, leftEnd);
            return -32;
        }
        if (run + farRightCount == 4) {
            first.set(x, rightEnd);
            return -32;
        }
        if (run + farLeftCount > 4 || run + farRightCount > 4) {
            return -40;
        }
        if (leftState == opponent || rightState == opponent) {
            return 0;
        }
        if (leftOverline && rightOverline) {
            return 0;
        }
        if (leftEnd < 0 || rightEnd >= this.size) {
            return 0;
        }
        if (run == 3) {
            if (beyondLeftCount > 0 && beyondRightCount > 0) {
                return 0;
            }
            if (farLeftState == opponent && farRightState == opponent) {
                return 0;
            }
            if (leftEnd == 0) {
                if (rightOverline) {
                    return 0;
                }
                if (farRightState == opponent) {
                    return 0;
                }
                if (beyondRightCount > 0) {
                    return 0;
                }
                first.set(x, leftEnd);
                second.set(x, rightEnd);
                return -30;
            }
            if (rightEnd == this.size - 1) {
                if (leftOverline) {
                    return 0;
                }
                if (farLeftState == opponent) {
                    return 0;
                }
                if (beyondLeftCount > 0) {
                    return 0;
                }
                first.set(x, leftEnd);
                second.set(x, rightEnd);
                return -30;
            }
            if (farLeftState == opponent) {
                if (rightOverline) {
                    return 0;
                }
                if (beyondRightCount > 0) {
                    return 0;
                }
                first.set(x, leftEnd);
                second.set(x, rightEnd);
                return -30;
            }
            if (farRightState == opponent) {
                if (leftOverline) {
                    return 0;
                }
                if (beyondLeftCount > 0) {
                    return 0;
                }
                first.set(x, leftEnd);
                second.set(x, rightEnd);
                return -30;
            }
            if (beyondLeftCount > 0) {
                if (rightOverline) {
                    return 0;
                }
                if (farRightState == opponent) {
                    return 0;
                }
                first.set(x, leftEnd);
                second.set(x, rightEnd);
                return -30;
            }
            if (beyondRightCount > 0) {
                if (leftOverline) {
                    return 0;
                }
                if (farLeftState == opponent) {
                    return 0;
                }
                first.set(x, leftEnd);
                second.set(x, rightEnd);
                return -30;
            }
            first.set(x, leftEnd);
            second.set(x, rightEnd);
            return -30;
        }
        if (run + farLeftCount == 3) {
            if (leftOverline) {
                return 0;
            }
            if (farRightCount <= 0 && beyondLeftCount <= 0) {
                if (farLeftState == opponent) {
                    return 0;
                }
                first.set(x, leftEnd);
                return -31;
            }
            return 0;
        }
        if (run + farRightCount == 3) {
            if (rightOverline) {
                return 0;
            }
            if (farLeftCount <= 0 && beyondRightCount <= 0) {
                if (farRightState == opponent) {
                    return 0;
                }
                first.set(x, rightEnd);
                return -31;
            }
            return 0;
        }
        return 0;
    }

    // Same as evaluateRowThreat along the diagonal where x and y grow together.
    private int evaluateDiagonalThreat(int x, int y, int color, int opponent, Point first, Point second) {
        if ((first == null) || (second == null)) {
            return 0;
        }
        first.set(-1, -1);
        second.set(-1, -1);

        int leftCount = 0;
        // Ends are Points; left means x and y both smaller, and the starting values (-1, -1) and
        // (size, size) lie just off the board in each direction.
        Point leftEnd = new Point(-1, -1);
        int leftState = opponent;
        for (int step = 1; step <= this.size; step++) {
            leftEnd = new Point(x - step, y - step);
            if (!BoardUtil.isPointInRange(this.size, leftEnd)) {
                break;
            }
            Stone cell = this.getCellAt(leftEnd);
            if (cell.color == color) {
                leftCount++;
                continue;
            }
            if (cell.hasInvalidColor()) {
                leftState = 0;
            }
            break;
        }
        boolean leftOverline = leftState == 0
                && (this.countVerticalRun(leftEnd.x, leftEnd.y, color) > 5
                || this.countRowRun(leftEnd.x, leftEnd.y, color) > 5
                || this.countAntiDiagonalRun(leftEnd.x, leftEnd.y, color) > 5);

        Point farLeftEnd = new Point(-1, -1);
        int farLeftCount = 0;
        int farLeftState = opponent;
        if (leftState != opponent) {
            for (int step = 1; step <= this.size; step++) {
                farLeftEnd = new Point(leftEnd.x - step, leftEnd.y - step);
                if (!BoardUtil.isPointInRange(this.size, farLeftEnd)) {
                    break;
                }
                Stone cell = this.getCellAt(farLeftEnd);
                if (cell.color == color) {
                    farLeftCount++;
                    continue;
                }
                if (cell.hasInvalidColor()) {
                    farLeftState = 0;
                }
                break;
            }
        }
        int beyondLeftCount = 0;
        if (farLeftState != opponent) {
            for (int step = 1; step <= this.size; step++) {
                Point next = new Point(farLeftEnd.x - step, farLeftEnd.y - step);
                if (!BoardUtil.isPointInRange(this.size, next) || this.getCellAt(next).color != color) {
                    break;
                }
                beyondLeftCount++;
            }
        }

        int rightCount = 0;
        Point rightEnd = new Point(this.size, this.size);
        int rightState = opponent;
        for (int step = 1; step < this.size; step++) {
            rightEnd = new Point(x + step, y + step);
            if (!BoardUtil.isPointInRange(this.size, rightEnd)) {
                break;
            }
            Stone cell = this.getCellAt(rightEnd);
            if (cell.color == color) {
                rightCount++;
                continue;
            }
            if (cell.hasInvalidColor()) {
                rightState = 0;
            }
            break;
        }
        boolean rightOverline = rightState == 0
                && (this.countVerticalRun(rightEnd.x, rightEnd.y, color) > 5
                || this.countRowRun(rightEnd.x, rightEnd.y, color) > 5
                || this.countAntiDiagonalRun(rightEnd.x, rightEnd.y, color) > 5);

        Point farRightEnd = new Point(this.size, this.size);
        int farRightCount = 0;
        int farRightState = opponent;
        if (rightState != opponent) {
            for (int step = 1; step < this.size; step++) {
                farRightEnd = new Point(rightEnd.x + step, rightEnd.y + step);
                if (!BoardUtil.isPointInRange(this.size, farRightEnd)) {
                    break;
                }
                Stone cell = this.getCellAt(farRightEnd);
                if (cell.color == color) {
                    farRightCount++;
                    continue;
                }
                if (cell.hasInvalidColor()) {
                    farRightState = 0;
                }
                break;
            }
        }
        int beyondRightCount = 0;
        if (farRightState != opponent) {
            for (int step = 1; step < this.size; step++) {
                Point next = new Point(farRightEnd.x + step, farRightEnd.y + step);
                if (!BoardUtil.isPointInRange(this.size, next) || this.getCellAt(next).color != color) {
                    break;
                }
                beyondRightCount++;
            }
        }

        if (leftState == opponent && rightState == opponent) {
            return 0;
        }
        int run = leftCount + rightCount + 1;
        if (run == 4) {
            if (leftState == opponent) {
                if (rightEnd.x < this.size && rightEnd.y < this.size && farRightCount < 1) {
                    first.set(rightEnd.x, rightEnd.y);
                    return -32;
                }
            } else if (rightState == opponent) {
                if (leftEnd.x >= 0 && leftEnd.y >= 0 && farLeftCount < 1) {
                    first.set(leftEnd.x, leftEnd.y);
                    return -32;
                }
            } else {
                if ((leftEnd.x < 0 || leftEnd.y < 0) && farRightCount < 1) {
                    first.set(rightEnd.x, rightEnd.y);
                    return -32;
                }
                if ((rightEnd.x >= this.size || rightEnd.y >= this.size) && farLeftCount < 1) {
                    first.set(leftEnd.x, leftEnd.y);
                    return -32;
                }
                // Edge tests accept either coordinate, since a diagonal leaves the board through a
                // row or a column.
                if (leftEnd.x == 0 || leftEnd.y == 0) {
                    first.set(leftEnd.x, leftEnd.y);
                    return -32;
                }
                if (rightEnd.x == this.size - 1 || rightEnd.y == this.size - 1) {
                    first.set(rightEnd.x, rightEnd.y);
                    return -32;
                }
                if (farLeftCount < 1) {
                    first.set(leftEnd.x, leftEnd.y);
                    return -32;
                }
                if (farRightCount < 1) {
                    first.set(rightEnd.x, rightEnd.y);
                    return -32;
                }
            }
            return -40;
        }
        if (run + farLeftCount == 4 && run + farRightCount == 4) {
            return -23;
        }
        if (run + farLeftCount == 4) {
            first.set(leftEnd.x, leftEnd.y);
            return -32;
        }
        if (run + farRightCount == 4) {
            first.set(rightEnd.x, rightEnd.y);
            return -32;
        }
        if (run + farLeftCount > 4 || run + farRightCount > 4) {
            return -40;
        }
        if (leftState == opponent || rightState == opponent) {
            return 0;
        }
        if (leftOverline && rightOverline) {
            return 0;
        }
        // Both gap cells must be on the board before any three is accepted.
        if (!(leftEnd.x >= 0 && leftEnd.y >= 0 && rightEnd.x < this.size && rightEnd.y < this.size)) {
            return 0;
        }
        if (run == 3) {
            if (beyondLeftCount > 0 && beyondRightCount > 0) {
                return 0;
            }
            if (farLeftState == opponent && farRightState == opponent) {
                return 0;
            }
            if (leftEnd.x == 0 || leftEnd.y == 0) {
                if (rightOverline) {
                    return 0;
                }
                if (farRightState == opponent) {
                    return 0;
                }
                if (beyondRightCount > 0) {
                    return 0;
                }
                first.set(leftEnd.x, leftEnd.y);
                second.set(rightEnd.x, rightEnd.y);
                return -30;
            }
            if (rightEnd.x == this.size - 1 || rightEnd.y == this.size - 1) {
                if (leftOverline) {
                    return 0;
                }
                if (farLeftState == opponent) {
                    return 0;
                }
                if (beyondLeftCount > 0) {
                    return 0;
                }
                first.set(leftEnd.x, leftEnd.y);
                second.set(rightEnd.x, rightEnd.y);
                return -30;
            }
            if (farLeftState == opponent) {
                if (rightOverline) {
                    return 0;
                }
                if (beyondRightCount > 0) {
                    return 0;
                }
                first.set(leftEnd.x, leftEnd.y);
                second.set(rightEnd.x, rightEnd.y);
                return -30;
            }
            if (farRightState == opponent) {
                if (leftOverline) {
                    return 0;
                }
                if (beyondLeftCount > 0) {
                    return 0;
                }
                first.set(leftEnd.x, leftEnd.y);
                second.set(rightEnd.x, rightEnd.y);
                return -30;
            }
            if (beyondLeftCount > 0) {
                if (rightOverline) {
                    return 0;
                }
                if (farRightState == opponent) {
                    return 0;
                }
                first.set(leftEnd.x, leftEnd.y);
                second.set(rightEnd.x, rightEnd.y);
                return -30;
            }
            if (beyondRightCount > 0) {
                if (leftOverline) {
                    return 0;
                }
                if (farLeftState == opponent) {
                    return 0;
                }
                first.set(leftEnd.x, leftEnd.y);
                second.set(rightEnd.x, rightEnd.y);
                return -30;
            }
            first.set(leftEnd.x, leftEnd.y);
            second.set(rightEnd.x, rightEnd.y);
            return -30;
        }
        if (run + farLeftCount == 3) {
            if (leftOverline) {
                return 0;
            }
            if (farRightCount <= 0 && beyondLeftCount <= 0) {
                if (farLeftState == opponent) {
                    return 0;
                }
                first.set(leftEnd.x, leftEnd.y);
                return -31;
            }
            return 0;
        }
        if (run + farRightCount == 3) {
            if (rightOverline) {
                return 0;
            }
            if (farLeftCount <= 0 && beyondRightCount <= 0) {
                if (farRightState == opponent) {
                    return 0;
                }
                first.set(rightEnd.x, rightEnd.y);
                return -31;
            }
            return 0;
        }
        return 0;
    }

    // Same as evaluateRowThreat along the diagonal where x grows and y shrinks.
    private int evaluateAntiDiagonalThreat(int x, int y, int color, int opponent, Point first, Point second) {
        if ((first == null) || (second == null)) {
            return 0;
        }
        first.set(-1, -1);
        second.set(-1, -1);

        int leftCount = 0;
        // Left here means x smaller and y larger; the starting ends (-1, size) and (size, -1) lie
        // just off the board in those directions.
        Point leftEnd = new Point(-1, this.size);
        int leftState = opponent;
        for (int step = 1; step <= this.size; step++) {
            leftEnd = new Point(x - step, y + step);
            if (!BoardUtil.isPointInRange(this.size, leftEnd)) {
                break;
            }
            Stone cell = this.getCellAt(leftEnd);
            if (cell.color == color) {
                leftCount++;
                continue;
            }
            if (cell.hasInvalidColor()) {
                leftState = 0;
            }
            break;
        }
        boolean leftOverline = leftState == 0
                && (this.countVerticalRun(leftEnd.x, leftEnd.y, color) > 5
                || this.countRowRun(leftEnd.x, leftEnd.y, color) > 5
                || this.countDiagonalRun(leftEnd.x, leftEnd.y, color) > 5);

        Point farLeftEnd = new Point(-1, this.size);
        int farLeftCount = 0;
        int farLeftState = opponent;
        if (leftState != opponent) {
            for (int step = 1; step <= this.size; step++) {
                farLeftEnd = new Point(leftEnd.x - step, leftEnd.y + step);
                if (!BoardUtil.isPointInRange(this.size, farLeftEnd)) {
                    break;
                }
                Stone cell = this.getCellAt(farLeftEnd);
                if (cell.color == color) {
                    farLeftCount++;
                    continue;
                }
                if (cell.hasInvalidColor()) {
                    farLeftState = 0;
                }
                break;
            }
        }
        int beyondLeftCount = 0;
        if (farLeftState != opponent) {
            for (int step = 1; step <= this.size; step++) {
                Point next = new Point(farLeftEnd.x - step, farLeftEnd.y + step);
                if (!BoardUtil.isPointInRange(this.size, next) || this.getCellAt(next).color != color) {
                    break;
                }
                beyondLeftCount++;
            }
        }

        int rightCount = 0;
        Point rightEnd = new Point(this.size, -1);
        int rightState = opponent;
        for (int step = 1; step < this.size; step++) {
            rightEnd = new Point(x + step, y - step);
            if (!BoardUtil.isPointInRange(this.size, rightEnd)) {
                break;
            }
            Stone cell = this.getCellAt(rightEnd);
            if (cell.color == color) {
                rightCount++;
                continue;
            }
            if (cell.hasInvalidColor()) {
                rightState = 0;
            }
            break;
        }
        boolean rightOverline = rightState == 0
                && (this.countVerticalRun(rightEnd.x, rightEnd.y, color) > 5
                || this.countRowRun(rightEnd.x, rightEnd.y, color) > 5
                || this.countDiagonalRun(rightEnd.x, rightEnd.y, color) > 5);

        Point farRightEnd = new Point(this.size, -1);
        int farRightCount = 0;
        int farRightState = opponent;
        if (rightState != opponent) {
            for (int step = 1; step < this.size; step++) {
                farRightEnd = new Point(rightEnd.x + step, rightEnd.y - step);
                if (!BoardUtil.isPointInRange(this.size, farRightEnd)) {
                    break;
                }
                Stone cell = this.getCellAt(farRightEnd);
                if (cell.color == color) {
                    farRightCount++;
                    continue;
                }
                if (cell.hasInvalidColor()) {
                    farRightState = 0;
                }
                break;
            }
        }
        int beyondRightCount = 0;
        if (farRightState != opponent) {
            for (int step = 1; step < this.size; step++) {
                Point next = new Point(farRightEnd.x + step, farRightEnd.y - step);
                if (!BoardUtil.isPointInRange(this.size, next) || this.getCellAt(next).color != color) {
                    break;
                }
                beyondRightCount++;
            }
        }

        if (leftState == opponent && rightState == opponent) {
            return 0;
        }
        int run = leftCount + rightCount + 1;
        if (run == 4) {
            if (leftState == opponent) {
                if (rightEnd.x < this.size && rightEnd.y >= 0 && farRightCount < 1) {
                    first.set(rightEnd.x, rightEnd.y);
                    return -32;
                }
            } else if (rightState == opponent) {
                if (leftEnd.x >= 0 && leftEnd.y < this.size && farLeftCount < 1) {
                    first.set(leftEnd.x, leftEnd.y);
                    return -32;
                }
            } else {
                if ((leftEnd.x < 0 || leftEnd.y >= this.size) && farRightCount < 1) {
                    first.set(rightEnd.x, rightEnd.y);
                    return -32;
                }
                if ((rightEnd.x >= this.size || rightEnd.y < 0) && farLeftCount < 1) {
                    first.set(leftEnd.x, leftEnd.y);
                    return -32;
                }
                // The left end touches the edge when x is 0 or y is size - 1, the right end when x
                // is size - 1 or y is 0.
                if (leftEnd.x == 0 || leftEnd.y == this.size - 1) {
                    first.set(leftEnd.x, leftEnd.y);
                    return -32;
                }
                if (rightEnd.x == this.size - 1 || rightEnd.y == 0) {
                    first.set(rightEnd.x, rightEnd.y);
                    return -32;
                }
                if (farLeftCount < 1) {
                    first.set(leftEnd.x, leftEnd.y);
                    return -32;
                }
                if (farRightCount < 1) {
                    first.set(rightEnd.x, rightEnd.y);
                    return -32;
                }
            }
            return -40;
        }
        if (run + farLeftCount == 4 && run + farRightCount == 4) {
            return -23;
        }
        if (run + farLeftCount == 4) {
            first.set(leftEnd.x, leftEnd.y);
            return -32;
        }
        if (run + farRightCount == 4) {
            first.set(rightEnd.x, rightEnd.y);
            return -32;
        }
        if (run + farLeftCount > 4 || run + farRightCount > 4) {
            return -40;
        }
        if (leftState == opponent || rightState == opponent) {
            return 0;
        }
        if (leftOverline && rightOverline) {
            return 0;
        }
        if (!(leftEnd.x >= 0 && leftEnd.y < this.size && rightEnd.x < this.size && rightEnd.y >= 0)) {
            return 0;
        }
        if (run == 3) {
            if (beyondLeftCount > 0 && beyondRightCount > 0) {
                return 0;
            }
            if (farLeftState == opponent && farRightState == opponent) {
                return 0;
            }
            if (leftEnd.x == 0 || leftEnd.y == this.size - 1) {
                if (rightOverline) {
                    return 0;
                }
                if (farRightState == opponent) {
                    return 0;
                }
                if (beyondRightCount > 0) {
                    return 0;
                }
                first.set(leftEnd.x, leftEnd.y);
                second.set(rightEnd.x, rightEnd.y);
                return -30;
            }
            if (rightEnd.x == this.size - 1 || rightEnd.y == 0) {
                if (leftOverline) {
                    return 0;
                }
                if (farLeftState == opponent) {
                    return 0;
                }
                if (beyondLeftCount > 0) {
                    return 0;
                }
                first.set(leftEnd.x, leftEnd.y);
                second.set(rightEnd.x, rightEnd.y);
                return -30;
            }
            if (farLeftState == opponent) {
                if (rightOverline) {
                    return 0;
                }
                if (beyondRightCount > 0) {
                    return 0;
                }
                first.set(leftEnd.x, leftEnd.y);
                second.set(rightEnd.x, rightEnd.y);
                return -30;
            }
            if (farRightState == opponent) {
                if (leftOverline) {
                    return 0;
                }
                if (beyondLeftCount > 0) {
                    return 0;
                }
                first.set(leftEnd.x, leftEnd.y);
                second.set(rightEnd.x, rightEnd.y);
                return -30;
            }
            if (beyondLeftCount > 0) {
                if (rightOverline) {
                    return 0;
                }
                if (farRightState == opponent) {
                    return 0;
                }
                first.set(leftEnd.x, leftEnd.y);
                second.set(rightEnd.x, rightEnd.y);
                return -30;
            }
            if (beyondRightCount > 0) {
                if (leftOverline) {
                    return 0;
                }
                if (farLeftState == opponent) {
                    return 0;
                }
                first.set(leftEnd.x, leftEnd.y);
                second.set(rightEnd.x, rightEnd.y);
                return -30;
            }
            first.set(leftEnd.x, leftEnd.y);
            second.set(rightEnd.x, rightEnd.y);
            return -30;
        }
        if (run + farLeftCount == 3) {
            if (leftOverline) {
                return 0;
            }
            if (farRightCount <= 0 && beyondLeftCount <= 0) {
                if (farLeftState == opponent) {
                    return 0;
                }
                first.set(leftEnd.x, leftEnd.y);
                return -31;
            }
            return 0;
        }
        if (run + farRightCount == 3) {
            if (rightOverline) {
                return 0;
            }
            if (farLeftCount <= 0 && beyondRightCount <= 0) {
                if (farRightState == opponent) {
                    return 0;
                }
                first.set(rightEnd.x, rightEnd.y);
                return -31;
            }
            return 0;
        }
        return 0;
    }

    // Places the stone for a moment and returns -23 for two fours, -22 for two threes,
    // 0 otherwise and -1 when the cell is not free.
    private int evaluateStone(int x, int y, int color) {
        Point rowFirst = new Point(-1, -1);
        Point rowSecond = new Point(-1, -1);
        Point columnFirst = new Point(-1, -1);
        Point columnSecond = new Point(-1, -1);
        Point diagonalFirst = new Point(-1, -1);
        Point diagonalSecond = new Point(-1, -1);
        Point antiFirst = new Point(-1, -1);
        Point antiSecond = new Point(-1, -1);
        // A missing or occupied cell returns -1, which the nested calls below count as a non-zero
        // result.
        Stone cell = this.getCell(x, y);
        if (cell == null) {
            return -1;
        }
        if (!cell.hasInvalidColor()) {
            return -1;
        }
        // The stone is written for the length of the scans, and the finally block puts 0 back on
        // each return path, including the early -23 returns and nested calls, so the board is
        // unchanged afterwards; this holds because the cell was checked free above.
        cell.color = color;
        try {
            int opponent;
            // Any colour other than 1 or 2 returns 0 with the cell restored.
            if (color == 1) {
                opponent = 2;
            } else if (color == 2) {
                opponent = 1;
            } else {
                return 0;
            }
            // Each line is scanned once, and a -23 from a single line ends the search.
            int row = this.evaluateRowThreat(x, y, color, opponent, rowFirst, rowSecond);
            if (row == -23) {
                return -23;
            }
            int column = this.evaluateColumnThreat(x, y, color, opponent, columnFirst, columnSecond);
            if (column == -23) {
                return -23;
            }
            int diagonal = this.evaluateDiagonalThreat(x, y, color, opponent, diagonalFirst, diagonalSecond);
            if (diagonal == -23) {
                return -23;
            }
            int anti = this.evaluateAntiDiagonalThreat(x, y, color, opponent, antiFirst, antiSecond);
            if (anti == -23) {
                return -23;
            }
            // Fours in two different lines also give -23.
            if (row == -32 && (column == -32 || diagonal == -32 || anti == -32)) {
                return -23;
            }
            if (column == -32 && (row == -32 || diagonal == -32 || anti == -32)) {
                return -23;
            }
            if (diagonal == -32 && (column == -32 || row == -32 || anti == -32)) {
                return -23;
            }
            if (anti == -32 && (column == -32 || row == -32 || diagonal == -32)) {
                return -23;
            }
            // A three only counts when its extension point is not itself forbidden.
            if (row == -30 || row == -31) {
                // A split three has one fill point, so any non-zero result there cancels it; a
                // solid three survives while at least one of its two points evaluates to 0. The
                // nested calls run with this stone still placed, so they see the board as it would
                // be after the move.
                if (row == -31) {
                    if (this.evaluateStone(rowFirst.x, rowFirst.y, color) != 0) {
                        row = 0;
                    }
                } else {
                    int firstResult = this.evaluateStone(rowFirst.x, rowFirst.y, color);
                    int secondResult = this.evaluateStone(rowSecond.x, rowSecond.y, color);
                    if (firstResult != 0 && secondResult != 0) {
                        row = 0;
                    }
                }
            }
            if (column == -30 || column == -31) {
                if (column == -31) {
                    if (this.evaluateStone(columnFirst.x, columnFirst.y, color) != 0) {
                        column = 0;
                    }
                } else {
                    int firstResult = this.evaluateStone(columnFirst.x, columnFirst.y, color);
                    int secondResult = this.evaluateStone(columnSecond.x, columnSecond.y, color);
                    if (firstResult != 0 && secondResult != 0) {
                        column = 0;
                    }
                }
            }
            if (diagonal == -30 || diagonal == -31) {
                if (diagonal == -31) {
                    if (this.evaluateStone(diagonalFirst.x, diagonalFirst.y, color) != 0) {
                        diagonal = 0;
                    }
                } else {
                    int firstResult = this.evaluateStone(diagonalFirst.x, diagonalFirst.y, color);
                    int secondResult = this.evaluateStone(diagonalSecond.x, diagonalSecond.y, color);
                    if (firstResult != 0 && secondResult != 0) {
                        diagonal = 0;
                    }
                }
            }
            if (anti == -30 || anti == -31) {
                if (anti == -31) {
                    if (this.evaluateStone(antiFirst.x, antiFirst.y, color) != 0) {
                        anti = 0;
                    }
                } else {
                    int firstResult = this.evaluateStone(antiFirst.x, antiFirst.y, color);
                    int secondResult = this.evaluateStone(antiSecond.x, antiSecond.y, color);
                    if (firstResult != 0 && secondResult != 0) {
                        anti = 0;
                    }
                }
            }
            // Two or more surviving threes in different lines make -22; a three alongside a single
            // four falls through to 0. Example: a row -30 and a column -31 that both survive give
            // -22.
            boolean rowThree = row == -30 || row == -31;
            boolean columnThree = column == -30 || column == -31;
            boolean diagonalThree = diagonal == -30 || diagonal == -31;
            boolean antiThree = anti == -30 || anti == -31;
            if (rowThree) {
                if (columnThree || diagonalThree || antiThree) {
                    return -22;
                }
            } else if (columnThree) {
                if (diagonalThree || antiThree) {
                    return -22;
                }
            } else if (diagonalThree && antiThree) {
                return -22;
            }
            return 0;
        } finally {
            cell.color = 0;
        }
    }

    /**
     * Same as undoMove without reporting the position: clears the newest entry's cell when getCell
     * finds one, drops the entry, and sets the flag true when the count before undo was odd.
     */
    public Object[] undo() {
        Object[] result = {-1, true};
        int temp_moves_cnt = this.moves.moves.size();
        if (temp_moves_cnt < 1) {
            return result;
        }
        Stone last_move = (Stone)this.moves.moves.get(temp_moves_cnt-1);
        if (!(last_move instanceof Stone)) {
            return result;
        }
        Stone temp_cell=this.getCell(last_move.x, last_move.y);
        if (temp_cell!=null) {
            temp_cell.color=0;
            temp_cell.mark=-1;
        }
        this.moves.moves.remove(temp_moves_cnt-1);
        if (temp_moves_cnt%2 != 0) {
            result[1]=true;
        } else {
            result[1]=false;
        }
        result[0] = 0;
        return result;
    }

    // Checks the candidate against the shapes formed with the first five moves.
    private boolean matchesForbiddenPattern(int anchor_x, int anchor_y) {
        Stone move1;
        Stone move2;
        Stone move5;
        Stone move3;
        Stone move4;
        // Starts true, so any history length other than five, a null entry, or an exception thrown
        // during the tests all count as forbidden.
        boolean result = true;
        try {
            if (this.moves.moves.size() != 5) {
                result = true;
            } else {
                Point pt1 = null;
                Point pt2 = null;
                Point pt3 = null;
                Point pt5 = null;
                Point pt4 = null;
                move1 = (Stone) this.moves.moves.get(0);
                if (move1 == null) {
                    result = true;
                } else {
                    pt1 = new Point(move1.x, move1.y);
                    move2 = (Stone) this.moves.moves.get(1);
                    if (move2 == null) {
                        result = true;
                    } else {
                        pt2 = new Point(move2.x, move2.y);
                        move3 = (Stone) this.moves.moves.get(2);
                        if (move3 == null) {
                            result = true;
                        } else {
                            pt3 = new Point(move3.x, move3.y);
                            move4 = (Stone) this.moves.moves.get(3);
                            if (move4 == null) {
                                result = true;
                            } else {
                                pt4 = new Point(move4.x, move4.y);
                                move5 = (Stone) this.moves.moves.get(4);
                                if (move5 == null) {
                                    result = true;
                                } else {
                                    pt5 = new Point(move5.x, move5.y);
                                    // Argument roles in the shape tests: p1 and p2 are moves 1 and
                                    // 3, c is move 5, d the candidate, e and f moves 2 and 4; the
                                    // swapped calls pass moves 2 and 4 as the pair and moves 1 and
                                    // 3 as e and f. The tests read coordinates only, never the
                                    // board, so (-1, -1) entries take part as ordinary points.
                                    Point candidate = new Point(anchor_x, anchor_y);
                                    // The first matching shape ends the chain; only when none
                                    // matches is the candidate allowed.
                                    if (isVerticalSplitThree(pt1, pt3, pt5, candidate, pt2, pt4)) {
                                        result = true;
                                    } else if (isHorizontalSplitThree(pt1, pt3, pt5, candidate, pt2, pt4)) {
                                        result = true;
                                    } else if (isSkewThreePattern(pt1, pt3, pt5, candidate, pt2, pt4)) {
                                        result = true;
                                    } else if (isMirroredDiagonalThree(pt1, pt3, pt5, candidate, pt2, pt4)) {
                                        result = true;
                                    } else if (isSplitPairPattern(pt1, pt3, pt5, candidate, pt2, pt4)) {
                                        result = true;
                                    } else if (isVerticalTwoPattern(pt1, pt3, pt5, candidate, pt2, pt4)) {
                                        result = true;
                                    } else if (isSlantedThree(pt1, pt3, pt5, candidate, pt2, pt4)) {
                                        result = true;
                                    } else if (isSlantedJump(pt1, pt3, pt5, candidate, pt2, pt4)) {
                                        result = true;
                                    } else if (isVerticalOpenThree(pt1, pt3, pt5, candidate, pt2, pt4)) {
                                        result = true;
                                    } else if (isHorizontalOpenThree(pt1, pt3, pt5, candidate, pt2, pt4)) {
                                        result = true;
                                    } else if (isVerticalGapThree(pt1, pt3, pt5, candidate, pt2, pt4)) {
                                        result = true;
                                    } else if (isHorizontalGapThree(pt1, pt3, pt5, candidate, pt2, pt4)) {
                                        result = true;
                                    } else if (isCrossedDiagonalThree(pt1, pt3, pt5, candidate, pt2, pt4)) {
                                        result = true;
                                    } else if (isMainDiagonalFour(pt1, pt3, pt5, candidate, pt2, pt4)) {
                                        result = true;
                                    } else if (isAntiDiagonalFour(pt1, pt3, pt5, candidate, pt2, pt4)) {
                                        result = true;
                                    } else if (isMainDiagonalFour(pt2, pt4, pt5, candidate, pt1, pt3)) {
                                        result = true;
                                    } else if (isAntiDiagonalFour(pt2, pt4, pt5, candidate, pt1, pt3)) {
                                        result = true;
                                    } else if (isSteppedDiagonalThree(pt1, pt3, pt5, candidate, pt2, pt4)) {
                                        result = true;
                                    } else if (isSteppedDiagonalThreeMirror(pt1, pt3, pt5, candidate, pt2, pt4)) {
                                        result = true;
                                    } else if (isSteppedThreeOffsetA(pt1, pt3, pt5, candidate, pt2, pt4)) {
                                        result = true;
                                    } else if (isSteppedThreeOffsetB(pt1, pt3, pt5, candidate, pt2, pt4)) {
                                        result = true;
                                    } else if (hasBentThree(pt1, pt3, pt5, candidate, pt2, pt4)) {
                                        result = true;
                                    } else if (isDiagonalThreePattern(pt1, pt3, pt5, candidate, pt2, pt4)) {
                                        result = true;
                                    } else if (isAntiDiagonalThreePattern(pt1, pt3, pt5, candidate, pt2, pt4)) {
                                        result = true;
                                    } else if (isDiagonalThreePattern(pt2, pt4, pt5, candidate, pt1, pt3)) {
                                        result = true;
                                    } else if (isAntiDiagonalThreePattern(pt2, pt4, pt5, candidate, pt1, pt3)) {
                                        result = true;
                                    } else if (isOffsetDiagonalThree(pt1, pt3, pt5, candidate, pt2, pt4)) {
                                        result = true;
                                    } else if (isOffsetDiagonalThreeAlt(pt1, pt3, pt5, candidate, pt2, pt4)) {
                                        result = true;
                                    } else if (isOffsetDiagonalThree(pt2, pt4, pt5, candidate, pt1, pt3)) {
                                        result = true;
                                    } else if (isOffsetDiagonalThreeAlt(pt2, pt4, pt5, candidate, pt1, pt3)) {
                                        result = true;
                                    } else {
                                        result = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is treated as a match, making the candidate forbidden.
            result = true;
        }
        return result;
    }
}
