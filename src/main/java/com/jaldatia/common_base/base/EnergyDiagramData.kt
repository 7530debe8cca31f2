/*
 * Binds BaseBean to EnergyDiagramBean as a concrete, named type.
 */
package com.jaldatia.common_base.base

class EnergyDiagramData: BaseBean<EnergyDiagramBean>()
