package board

/** A board screen's state: loading, or loaded and drawn by `boardui.BoardContent`. */
sealed interface BoardState

class BoardLoaded : BoardState

data object BoardLoading : BoardState

/** A board's detail state: loading, or loaded and drawn by `boarddetail.BoardDetailContent`. */
sealed interface BoardDetailState

class BoardDetailLoaded : BoardDetailState

data object BoardDetailLoading : BoardDetailState

