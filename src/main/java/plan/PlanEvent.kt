package plan

/** What a plan row hands its event sink when it is chosen: the plan option it stands for. */
interface PlanEvent
