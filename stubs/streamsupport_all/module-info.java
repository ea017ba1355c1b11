// Stands in for the runtime's module streamsupport_all: this module uses nothing of it.
module streamsupport_all {
}
