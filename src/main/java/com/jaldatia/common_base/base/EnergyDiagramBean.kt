/*
 * Holds one energy-diagram payload, mostly as strings, pairing CO2 and coal values with unit
 * fields and listing EnergyDiagramVoBean entries.
 */
package com.jaldatia.common_base.base

import java.util.ArrayList

/**
 * Five nullable properties may be null; the rest cannot.
 */
data class EnergyDiagramBean(
	var charged: String,
	var co2: String,
	var co2Unit: String,
	var coal: String,
	var coalUnit: String,
	var deforestation: String,
	var dg: String,
	var discharge: String,
	var exportToGrid: String,
	var importFromGrid: String,
	var load: String,
	var solar: String,
	var importMeter: String?,
	var exportMeter: String?,
	var energyDiagramVo: ArrayList<EnergyDiagramVoBean>,
	var standard: StandardBean?,
	var nonCriticalLoad: String?,
	var powerGridInverter: String?
)
